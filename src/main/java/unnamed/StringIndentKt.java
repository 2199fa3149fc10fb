/*
 * Re-indents multi-line text. It measures the smallest leading whitespace across non-blank lines,
 * strips that much from each kept line and prefixes the new indent. prefixer and indentWidth feed
 * replaceIndent, and trimIndent is replaceIndent with an empty indent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

/**
 * 字符串缩进工具。
 * <p>
 * {@link #replaceIndent} 去掉所有非空白行共同的最小缩进，再给每一行加上新的前缀；
 * 首行或末行为空白时会被去掉。
 */
public class StringIndentKt extends AppendHelper {

    public static final Function1<String, String> prefixer(String indent) {
        // An empty indent gets an identity function, so no concatenation happens per line.
        if (indent.length() == 0) {
            return line -> keepLine(line);
        }
        return line -> addIndent(indent, line);
    }

    public static final String keepLine(String line) {
        return line;
    }

    public static final String addIndent(String indent, String line) {
        return indent + line;
    }

    // 行首空白字符的个数；整行都是空白时返回行长
    public static final int indentWidth(String line) {
        int length = line.length();
        int index = 0;
        while (true) {
            if (index >= length) {
                // -1 marks an all-whitespace line, which then counts as its full length. For
                // example, "   " gives 3 while "  ab" gives 2.
                index = -1;
                break;
            }
            if (!CharsKt.isWhitespace(line.charAt(index))) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return line.length();
        }
        return index;
    }

    public static final String replaceIndent(String text, String newIndent) {
        // lines splits on \n, \r\n and \r.
        List<String> lines = StringsKt.lines(text);
        ArrayList nonBlankLines = new ArrayList<>();
        Iterator<String> iterator = lines.iterator();
        while (iterator.hasNext()) {
            String line = iterator.next();
            // Blank lines are left out of the minimum, so an empty line between indented ones does
            // not force it to zero.
            if (!StringsKt.isBlank(line)) {
                nonBlankLines.add(line);
            }
        }
        Collection indents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlankLines, 10));
        int count = nonBlankLines.size();
        int position = 0;
        while (position < count) {
            Object line = nonBlankLines.get(position);
            position++;
            indents.add(indentWidth((String) line));
        }
        Integer minIndent = CollectionsKt.minOrNull((Iterable<Integer>) indents);
        // Text with no non-blank lines uses a minimum of 0.
        int minCommonIndent = minIndent != null ? minIndent.intValue() : 0;
        // The capacity estimate is the original length plus one new indent per line.
        int size = text.length() + newIndent.length() * lines.size();
        Function1<String, String> indentAddFunction = prefixer(newIndent);
        int lastIndex = CollectionsKt.getLastIndex(lines);
        Collection result = new ArrayList<>();
        int index = 0;
        for (Object item : lines) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String line = (String) item;
            // Only the first and last lines are dropped when they are blank. Inner blank lines are
            // kept and prefixed. For example, "\n    a\n      b\n" with ">" has a minimum of 4 and
            // gives ">a\n>  b".
            if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
                String trimmed = StringsKt.drop(line, minCommonIndent);
                if (trimmed != null) {
                    String indented = indentAddFunction.invoke(trimmed);
                    if (indented != null) {
                        line = indented;
                    }
                }
            } else {
                line = null;
            }
            if (line != null) {
                result.add(line);
            }
            index = nextIndex;
        }
        // Lines are joined with \n regardless of the separators in the input.
        return ((StringBuilder) CollectionExtensions.joinTo(result, new StringBuilder(size), "\n", null, null, 0, null, null, 124, null))
                .toString();
    }

    /**
     * For example, "  x\n    y" becomes "x\n  y".
     */
    public static String trimIndent(String text) {
        return replaceIndent(text, "");
    }
}
