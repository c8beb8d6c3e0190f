// Stand-in for the configuration editor's value conversions (the editor is not here).
package pnm.config.misc;

import java.math.BigDecimal;

/**
 * Converts between a field's value as the windows show it and as the device's database holds it:
 * a frequency is shown in MHz and held in Hz; other types are held as shown.
 */
public class Convert {
    private static final String FREQUENCY = "frequency";

    public static String uiValToDBVal(String type, String uiValue) {
        if (!FREQUENCY.equals(type)) {
            return uiValue;
        }
        return Integer.toString(new BigDecimal(uiValue).movePointRight(6).intValue());
    }

    public static String dbValToUIVal(String type, int dbValue) {
        if (!FREQUENCY.equals(type)) {
            return Integer.toString(dbValue);
        }
        return new BigDecimal(dbValue).movePointLeft(6).stripTrailingZeros().toPlainString();
    }
}
