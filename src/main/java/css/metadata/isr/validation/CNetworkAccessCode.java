package css.metadata.isr.validation;

import css.core.util.CssConstants;

import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.util.Audit;

/**
 * Builds the Network Access Code shown in the UI from the system ID and the requested ACI.
 */
public class CNetworkAccessCode implements ComputationIfc, CssConstants {

    /**
     * This method computes the Network Access Code from the SYSTEM ID and the
     * ACI Requested: the bits 0xff0 of the SYSTEM ID are combined with the
     * lowest 4 bits of the ACI Requested.
     * 
     * @param vName -
     *            Vector of Values received from the Configuration Editor.
     * @param oContainer -
     *            Container object on which the ComputationIfc implemented
     *            method is being invoked, if any.
     * @return Object[] - Object[0]: saying whether UI to refresh or not. True
     *         means UI will be refreshed with the new values. False means UI
     *         will not be refreshed
     *  - Object[1]: A New Value. This is used
     *         only if Object[0] is true value.
     *  - Object[2]: Font Color of the new value. Only if Object[1]
     *         has value and this is non-zero value then UI will be refreshed
     *         with the new values.
     *  
     */
    public Object[] compute(Vector vName, Object oContainer) {
        int iNetwork = -1;
        int iSystem = -1;
        int iValue = -1;
        Object[] returnValue = { Boolean.FALSE, "N/A", new Integer(0) };
        int iLoop = 0;
        // The vector holds name/value pairs; a trailing name with no value is skipped.
        while (iLoop < vName.size()) {
            try {
                String strName = (String) vName.elementAt(iLoop++);
                if (iLoop < vName.size()) {
                    String strValue = (String) vName.elementAt(iLoop++);
                    if (strName.equals("brSystemID")) {
                        // System ID is read as hex and the ACI as decimal; a parse failure is
                        // audited and the loop goes on with the next pair.
                        iSystem = Integer.parseInt(strValue, 16);
                    } else if (strName.equals("brAciRequested")) {
                        iNetwork = Integer.parseInt(strValue, 10);
                    }
                    // Recomputed after every pair, so the last pair wins; a field not yet seen is
                    // still -1. Example: system 0x5A3 and ACI 7 give 0x5A0 | 0x7 = 5A7.
                    iValue = iSystem & 0xff0;
                    iValue |= (iNetwork & 0xf);
                    Object objValue[] = { Boolean.FALSE,
                            Integer.toString(iValue, 16).toUpperCase(),
                            new Integer(0) };

                    // Object[0] stays FALSE, so the UI is never refreshed from this value.
                    returnValue = objValue;
                }
            } catch (Exception ex) {
                Audit.audit(1001,
                        "\n*******ISR*****\n computation class : CNetworkAccessCode \n",
                        "error in compute class " + "Exception\n e = " + ex
                                + "\n" + "********\n");
            }
        }

        return (returnValue);
    }

}
