package css.metadata.common.validation;

import java.math.BigDecimal;

/**
 * Conversions shared by the devices' validation classes.
 */
public class ValidationUtilities {

    /**
     * A frequency as the windows show it, in MHz, to whole Hz: "851.00625" gives 851006250.
     * 
     * @throws NumberFormatException
     *             when the text is no number
     */
    public static int frequencyToInt(String frequency) {
        // Digits below 1 Hz are dropped. Frequencies above 2147.483647 MHz do not fit an int and
        // wrap.
        return new BigDecimal(frequency).movePointRight(6).intValue();
    }
}
