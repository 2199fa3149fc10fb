/*
 * A plain history entity holding a nullable Long id, a Date and the expression text, each with a
 * getter and a setter. DaoSession registers a DAO for this class.
 */
package unnamed;

import java.util.Date;

/**
 * A history entry: when it was calculated and its "expression=result" text.
 */
public class HistoryRecord {
    /**
     * A boxed Long, so the id can be null.
     */
    private Long id;
    private Date date;
    private String expression;

    public HistoryRecord() {
    }

    public HistoryRecord(Long id, Date date, String expression) {
        this.id = id;
        this.date = date;
        this.expression = expression;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }
}
