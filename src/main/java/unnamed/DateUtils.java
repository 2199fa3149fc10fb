/*
 * Gives the moment one calendar day before now, in the default time zone.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public final class DateUtils {
    /** This time yesterday. */
    public static Date getYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTime();
    }
}
