/*
 * A recursive-descent parser that computes the value as it reads. sum handles + and −, product
 * handles × and ÷, unary handles signs and ^, and primary handles parentheses, √ and numbers. The
 * text and pos fields form one shared cursor, which is why evaluate is synchronized.
 */
package unnamed;

/**
 * Evaluates the calculator's expressions: numbers with a point and an e-exponent, + and − (also
 * U+2212), × and ÷ (also * and /) with the usual precedence, unary minus, parentheses, √ and ^.
 * The result is the double as Java prints it; a malformed expression gives "error".
 */
public final class ExpressionEvaluator {
    private static final ExpressionEvaluator INSTANCE = new ExpressionEvaluator();

    private String text;
    private int pos;

    public static ExpressionEvaluator getInstance() {
        return INSTANCE;
    }

    public synchronized String evaluate(String expression) {
        // Commas and spaces are removed before parsing, so "1,234 + 1" reads as 1234+1.
        text = expression == null ? "" : expression.replace(",", "").replace(" ", "");
        pos = 0;
        try {
            double value = sum();
            // Text left after a full sum makes the whole input an error. For "2)", the 2 is parsed
            // and the ")" remains.
            if (pos != text.length()) {
                return "error";
            }
            // Division by zero is not an error: "1÷0" gives "Infinity" and "0÷0" gives "NaN".
            return String.valueOf(value);
        } catch (IllegalArgumentException e) {
            return "error";
        }
    }

    /**
     * Consumes the character at pos only when it matches one of the choices, and returns false at
     * the end of the text.
     */
    private boolean take(char... choices) {
        if (pos < text.length()) {
            for (char c : choices) {
                if (text.charAt(pos) == c) {
                    pos++;
                    return true;
                }
            }
        }
        return false;
    }

    private double sum() {
        double value = product();
        // The loop folds operators of equal rank left to right: "8-3-2" is (8-3)-2 = 3.
        while (true) {
            if (take('+')) {
                value += product();
            } else if (take('-', '\u2212')) {
                value -= product();
            } else {
                return value;
            }
        }
    }

    private double product() {
        double value = unary();
        while (true) {
            if (take('×', '*')) {
                value *= unary();
            } else if (take('÷', '/')) {
                value /= unary();
            } else {
                return value;
            }
        }
    }

    private double unary() {
        if (take('-', '\u2212')) {
            // A sign applies to everything after it, including ^: "-2^2" is -(2^2) = -4, while
            // "2^-1" is 0.5.
            return -unary();
        }
        if (take('+')) {
            return unary();
        }
        double base = primary();
        // The exponent is parsed by unary, so ^ groups to the right: "2^3^2" is 2^9 = 512.
        return take('^') ? Math.pow(base, unary()) : base;
    }

    private double primary() {
        if (take('(')) {
            double value = sum();
            if (!take(')')) {
                throw new IllegalArgumentException("missing )");
            }
            return value;
        }
        if (take('√')) {
            // √ takes the following unary, so "√4^2" is √16 = 4, and "√-4" gives NaN rather than
            // an error.
            return Math.sqrt(unary());
        }
        int start = pos;
        while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
            pos++;
        }
        // An exponent is read only after at least one digit or point, and it needs digits after
        // its optional sign. "2e3" is 2000, while "1e" and "1e+" throw.
        if (pos > start && pos < text.length() && (text.charAt(pos) == 'e' || text.charAt(pos) == 'E')) {
            pos++;
            take('+', '-', '\u2212');
            int digits = pos;
            while (pos < text.length() && Character.isDigit(text.charAt(pos))) {
                pos++;
            }
            if (pos == digits) {
                throw new IllegalArgumentException("bad exponent");
            }
        }
        if (pos == start) {
            throw new IllegalArgumentException("number expected");
        }
        // U+2212 in the exponent sign becomes '-' so that parseDouble accepts it.
        return Double.parseDouble(text.substring(start, pos).replace('\u2212', '-'));
    }
}
