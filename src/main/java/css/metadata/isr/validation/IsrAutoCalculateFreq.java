package css.metadata.isr.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;

import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.XField;
import pnm.config.misc.Convert;
import pnm.ui.PnmField;
import pnm.util.Audit;

/**
 * When auto-calculation is on, derives the RX frequency from the TX frequency and locks the RX
 * field; otherwise it unlocks the RX field.
 */
public class IsrAutoCalculateFreq implements ComputationIfc, CssConstants {
    /** This file name used for the debugging purpose */
    private final static String FILE = "IsrAutoCalculateFreq";

    /**
     * This method computes the ISR dependency of receive frequency on transmit
     * frequency when offset is enabled.
     * 
     * @param vName -
     *            Vector of Values received from the Configuration Editor.
     * @param oContainer -
     *            Container object on which the ComputationIfc implemented
     *            method is being invoked, if any.
     * @return Object[] - Object[0]: saying whether UI to refresh or not. True
     *         means UI will be refreshed with the new values. False means UI
     *         will not be refreshed
     *         - Object[1]: A New Value. This is used only if Object[0] is true
     *         value.
     * - Object[2]: Font Color of the new value. Only if Object[1] has value
     *         and this is non-zero value then UI will be refreshed with the new
     *         values.
     *  
     */
    public Object[] compute(Vector vName, Object oContainer) {
        // The returned array is never changed; the RX field is updated directly instead.
        Object[] returnValue = { Boolean.FALSE, "N/A", new Integer(0) };
        boolean bCalculate = false;
        try {
            int iLoop = 0;
            while (iLoop < vName.size()) {
                String strName = (String) vName.elementAt(iLoop++);
                if (iLoop >= vName.size()) {
                    // Just a safe check...
                    // This SHOULD never happen as this assumes that
                    // an even number of parameters have been passed
                    // in, like Name + Value.
                    break;
                }
                String strValue = (String) vName.elementAt(iLoop++);
                // Any value other than DISABLED turns auto-calculation on; if the field is absent
                // it stays off.
                if (strName.equalsIgnoreCase(IsrConstants.ISR_AUTOCALC_FIELD)) {
                    if (Integer.parseInt(strValue) == IsrConstants.DISABLED) {
                        bCalculate = false;
                    } else {
                        bCalculate = true;
                    }
                }
            }

            // Get the XField for the RX and TX frequency
            XField fieldTxFreq = CSSUtilities.getField(IsrConstants.ISR_CHANNEL_WINDOW,
                    IsrConstants.ISR_TX_FREQ_FIELD);

            XField fieldRxFreq = CSSUtilities.getField(IsrConstants.ISR_CHANNEL_WINDOW,
                    IsrConstants.ISR_RX_FREQ_FIELD);
            // Only if both frequency fields are defined should we go in
            // If auto calculation is ON
            if (fieldTxFreq != null && fieldRxFreq != null) {
                if (bCalculate) {
                    // Make RX Freq field non-editable
                    PnmField.setEditable(fieldRxFreq.get_field_id(), false);
                    // Get the TX frequency from the UI and convert
                    // to an integer.
                    String strTxValue = fieldTxFreq.get_current_value();
                    String strFieldType = fieldTxFreq.get_field_type();
                    String strDBTxValue = Convert.uiValToDBVal(strFieldType,
                            strTxValue);
                    // The DB value is in Hz, matching the range constants in IsrConstants.
                    int iTXFreq = Integer.parseInt(strDBTxValue);
                    int diffFreq = -1;
                    // Check to see if it's within the 800MHz frequency
                    // band
                    if ((iTXFreq >= IsrConstants.MIN_800_TX_RANGE)
                            && (iTXFreq <= IsrConstants.MAX_800_TX_RANGE)) {
                        // 800 band: RX sits 45 MHz below TX, e.g. 851006250 gives 806006250, the
                        // 800 RX minimum.
                        diffFreq = 45000000;
                        iTXFreq = iTXFreq - diffFreq;
                    } else if ((iTXFreq >= IsrConstants.MIN_700_TX_RANGE)
                            && (iTXFreq <= IsrConstants.MAX_700_TX_RANGE)) {
                        // 700 band: RX sits 30 MHz above TX, e.g. 762006250 gives 792006250, the
                        // 700 RX minimum.
                        diffFreq = -30000000;
                        iTXFreq = iTXFreq - diffFreq;
                    }
                    // Set the derived RX frequency in the RX Frequency UI
                    Object[] objValue = {
                            Convert.dbValToUIVal(strFieldType, iTXFreq),
                            Boolean.FALSE };
                    // A TX outside both bands is copied to RX unchanged.
                    fieldRxFreq.Set_Value(objValue);
                } else {
                    // Make RX Freq field editable
                    PnmField.setEditable(fieldRxFreq.get_field_id(), true);
                }

            }
        } catch (Exception ex) {
            // A parse failure of any value lands here, and the RX field is then left as it was.
            Audit.audit(1001, FILE,
                    "Error in computing dependency for field: "
                            + IsrConstants.ISR_AUTOCALC_FIELD + " value: " + bCalculate);
        }
        return (returnValue);
    }

}
