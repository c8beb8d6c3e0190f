package css.metadata.isr.validation;

import css.core.util.popup.InfoPopup;

import pnm.config.configwindow.FieldValidatorIfc;
import pnm.config.misc.Constants;

/**
 * Warns user that they cannot change the ACI activation for ISR as that is
 * controlled by the network manager
 */
public class AciActivation implements FieldValidatorIfc, Constants {
    private final static String FILE = "AciActivation";

    private InfoPopup m_infoPopup = new InfoPopup();

    /**
     * Always accepts the new value with no replacement; when a field name is given, it also shows
     * a popup saying the ACI must be changed from the network manager.
     */
    public Object[] validate(Object newValue, Object oldValue, String fieldName) {
        Object[] returnValue = new Object[2];
        Object result = null;

        Boolean validation = Boolean.TRUE;

        if (fieldName != null) {
            m_infoPopup.display(" To change the ACI Across All Sites, Change the ACI From Network Manager.");
        }

        returnValue[0] = validation;
        returnValue[1] = result;

        return (returnValue);
    }
}
