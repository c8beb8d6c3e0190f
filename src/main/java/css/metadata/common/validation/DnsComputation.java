package css.metadata.common.validation;

import css.core.util.CSSUtilities;
import css.core.util.popup.ErrorPopup;

import java.util.regex.Pattern;

import pnm.config.configwindow.XField;

/**
 * Checks the domain name that a device's window holds.
 */
public class DnsComputation {
    private static final String DOMAIN_NAME_FIELD = "brDomainName";

    /** Dot-separated labels of 1 to 63 letters, digits or hyphens, none starting or ending with a hyphen. */
    private static final Pattern DOMAIN_NAME = Pattern
            .compile("[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)*");

    /**
     * The pattern bounds only each label; this bounds the whole name, dots included.
     */
    private static final int MAX_DOMAIN_NAME_LENGTH = 253;

    /**
     * The window's brDomainName must be empty or a valid DNS name of 253 characters at most; a bad
     * one is shown in an error popup.
     * 
     * @return false for a bad name; true otherwise, or where the window or field is not open
     */
    public static boolean checkDomainName(String windowName) {
        XField field = CSSUtilities.getField(windowName, DOMAIN_NAME_FIELD);
        if (field == null) {
            return true;
        }
        String domainName = field.get_current_value();
        if (domainName.length() == 0
                || (domainName.length() <= MAX_DOMAIN_NAME_LENGTH && DOMAIN_NAME.matcher(domainName).matches())) {
            return true;
        }
        new ErrorPopup().display("Domain name " + domainName + " is not a valid DNS name.");
        return false;
    }
}
