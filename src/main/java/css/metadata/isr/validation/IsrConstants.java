/*
 * Holds the shared ISR field names, enum codes and inclusive frequency band limits, plus static
 * checks that test an integer frequency against one band or against a fixed list. Each check logs
 * entry and exit through LOG, evaluates a single pair of inclusive comparisons and returns the
 * result, so a value equal to a MIN or MAX bound counts as inside. Callers such as the RMC
 * attenuation computation first convert a UI frequency string to an int. The auto-calculation code
 * compares a TX value directly against the 800 and 700 TX limits instead of calling these methods.
 */
package css.metadata.isr.validation;

import css.core.util.CssLogger;

/**
 * Common ISR constants.
 */
public class IsrConstants {
    /**
     * Logger shared by every check method; each one brackets its work with enter and exit calls
     * that carry the argument and the boolean result.
     */
    private static final CssLogger LOG = CssLogger
            .getCssLogger(IsrConstants.class);

    // Tx Frequency ranges
    public static final int MIN_800_TX_RANGE = 851006250;

    /**
     * The 800 TX and RX bands are 45000000 apart at both ends: 851006250 - 45000000 = 806006250
     * and 869993750 - 45000000 = 824993750. This is the offset IsrAutoCalculateFreq subtracts when
     * it derives RX from TX.
     */
    public static final int MAX_800_TX_RANGE = 869993750;

    public static final int MIN_700_TX_RANGE = 762006250;

    /**
     * The 700 RX band sits 30000000 above the 700 TX band: 762006250 + 30000000 = 792006250 and
     * 775993750 + 30000000 = 805993750. This matches the negative offset the auto-calculation
     * subtracts.
     */
    public static final int MAX_700_TX_RANGE = 775993750;

    /**
     * The UHF and VHF TX limits are identical to their RX counterparts, so for these bands the TX
     * and RX checks return the same answer for any value.
     */
    public static final int MIN_UHF_TX_RANGE = 380000000;

    public static final int MAX_UHF_TX_RANGE = 524000000;

    public static final int MIN_VHF_TX_RANGE = 132000000;

    public static final int MAX_VHF_TX_RANGE = 174000000;

    // Rx Frequency ranges
    public static final int MIN_800_RX_RANGE = 806006250;

    public static final int MAX_800_RX_RANGE = 824993750;

    public static final int MIN_700_RX_RANGE = 792006250;

    public static final int MAX_700_RX_RANGE = 805993750;

    public static final int MIN_UHF_RX_RANGE = 380000000;

    public static final int MAX_UHF_RX_RANGE = 524000000;

    public static final int MIN_VHF_RX_RANGE = 132000000;

    public static final int MAX_VHF_RX_RANGE = 174000000;

    // Preferred Rx Frequency ranges breakdown
    public static final int MIN_UHF_RX_R1_RANGE = 380000000;

    /**
     * R1 and R2 split the UHF RX range with no gap or overlap: R1 ends at 434999999 and R2 starts
     * at 435000000. Every UHF RX value therefore falls in exactly one of them.
     */
    public static final int MAX_UHF_RX_R1_RANGE = 434999999;

    public static final int MIN_UHF_RX_R2_RANGE = 435000000;

    public static final int MAX_UHF_RX_R2_RANGE = 524000000;

    /**
     * Values of the auto-calculate field. IsrAutoCalculateFreq compares only against DISABLED, so
     * any parsed value other than 2, not just ENABLED, turns calculation on.
     */
    public static final int DISABLED = 2;

    public static final int ENABLED = 1;

    /**
     * Window names are passed together with a field name to CSSUtilities.getField. The RX and TX
     * frequency fields are looked up in the channel window, and the RMC and gain fields in the
     * configuration window.
     */
    public static final String ISR_CHANNEL_WINDOW = "isr_channel";

    public static final String ISR_CONFIG_WINDOW = "isr_configuration";

    public static final String ISR_AUTOCALC_FIELD = "brAutocalculateFreq";

    public static final String ISR_RX_FREQ_FIELD = "brReceiverRxFreq";
    
    public static final String ISR_TX_FREQ_FIELD = "brExciterTxFreq";
    
    public static final String ISR_TX_FREQ_MIN = "brExciterTxMinFreq";
    
    public static final String ISR_TX_FREQ_MAX = "brExciterTxMaxFreq";
    
    public static final String ISR_RX_FREQ_MIN = "brReceiverRxMinFreq";
    
    public static final String ISR_RX_FREQ_MAX = "brReceiverRxMaxFreq";
    
    public static final String ISR_TX_PWROUT_MIN = "brPwrAmpTxPwrOutMin";
    
    public static final String ISR_TX_PWROUT_MAX = "brPwrAmpTxPwrOutMax";
    
    public static final String ISR_TX_PWROUT_REQ = "brPwrAmpTxPwrOutReq";
    
    public static final String ISR_BATTERY_BACKUP = "brPwrAmpTxPwrLvlBattBck";
    
    public static final String BR_RMC_CONFIG_FIELD = "brRMCConfigSetting";

    public static final String BR_SITE_RMC_CONFIG_FIELD = "brSiteRMCConfigSetting";

    public static final String BR_CABINET_RMC_CONFIG_FIELD = "brCabinetRMCConfigSetting";
    
    /**
     * The unprefixed site and cabinet attenuation names are UI fields. IsrRMCAttenuationValidation
     * maps each one to the br-prefixed name listed below it and copies validated values across.
     */
    public static final String SITE_RMC_ATTENUATION_FIELD = "site_rmc_attenuation";
    
    public static final String CABINET_RMC_ATTENUATION_FIELD = "cabinet_rmc_attenuation";
    
    public static final String BR_SITE_RMC_ATTENUATIONN_FIELD = "brSiteRMCAttenuation";
    
    public static final String BR_CABINET_RMC_ATTENUATION_FIELD = "brCabinetRMCAttenuation";

    public static final String SYSTEM_GAIN_FIELD = "system_gain";
    
    public static final String BR_RMC_GAIN_FIELD = "brRMCGain";
    
    public static final String XCVR_ELEC_ATTEN_FIELD = "brXcvrElecAtten";
    
    /**
     * Codes for the value of brRMCConfigSetting. The attenuation computation recomputes system
     * gain only when that setting parses to RMC_EXPANDABLE_SITE_SUBSYSTEM.
     */
    public static final int RMC_BASE_RADIO_STANDALONE = 1;
        
    public static final int RMC_EXPANDABLE_SITE_SUBSYSTEM = 3;

    public static final int RMC_EMULATES_STR_3000 = 4;

    public static final int RMC_EMULATES_QUANTAR = 5;
    
    public static final String RMC_CONFIG_ENUM_ID_NON_UHF_VHF = "0";
    
    public static final String RMC_CONFIG_ENUM_ID_UHF_VHF = "1";    
    
    /**
     * Builds the string "1", the same text as RMC_CONFIG_ENUM_ID_UHF_VHF.
     */
    public static final String RMC_CONFIG_ENUM_VALUE_UHF_VHF = new Integer(1).toString();
    
    /**
     * Installation states are compared as strings. The gain computation checks the site RMC
     * setting against INSTALLED with equals, so any other value takes the cabinet-only formula.
     */
    public static final String INSTALLED = "1";
    
    public static final String NOT_INSTALLED = "2";

    public static final String PASS_THRU_INSTALLED = "3";
    
    /**
     * One past the valid attenuation range 0..31. A BR attenuation field holds this string while
     * its UI field shows RMC_NOT_APPLICABLE_STRING.
     */
    public static final String RMC_ATTENUATION_NOT_APPLICABLE_VALUE ="32";
    
    public static final String RMC_NOT_APPLICABLE_STRING = "Not Applicable";
    
    /**
     * A negative system gain g becomes the BR gain |g - RMC_SYSTEM_GAIN_THRESHOLD|: -3 gives 131.
     */
    public static final int RMC_SYSTEM_GAIN_THRESHOLD = 128;

    public static final String RADIUS_WINDOW_NAME="isr_network_services";
    // Splinter Frequencies
    private static final int[] SPLINTER_FREQUENCIES = { 154371250, 154463750,
            154471250, 154478750, 169172000, 169807000, 173203750, 173396250,
            173435700 };
    

    public static final String ISR_TIME_REF_ACT = "hiddenBrTimeRefAct";
    
    public static final String ISR_TIME_REF = "brTimeRefReq";
    
    public static final String ISR_FREQ_REF = "brFreqRefReq";
    
    public static final int INTEGRATED_REF_AB = 9;
    
    public static final int COMBINED_WITH_FREQ_REF = 2;
    
    public static final int NONE = 1;
    
    /**
     * As in every range check here, both bounds are inclusive: 132000000 and 174000000 each return
     * true, while 131999999 returns false.
     */
    public static final boolean isFreqInVHFTxRange(int tx) {
        LOG.enter("isFreqInVHFTxRange", new Object[] { new Integer(tx) });
        boolean ret = IsrConstants.MIN_VHF_TX_RANGE <= tx
                && tx <= IsrConstants.MAX_VHF_TX_RANGE;
        LOG.exit("isFreqInVHFTxRange", Boolean.valueOf(ret));
        return ret;
    }

    public static final boolean isFreqInVHFRxRange(int rx) {
        LOG.enter("isFreqInVHFRxRange", new Object[] { new Integer(rx) });
        boolean ret = IsrConstants.MIN_VHF_RX_RANGE <= rx
                && rx <= IsrConstants.MAX_VHF_RX_RANGE;
        LOG.exit("isFreqInVHFRxRange", Boolean.valueOf(ret));
        return ret;
    }

    public static final boolean isFreqInUHFTxRange(int tx) {
        LOG.enter("isFreqInUHFTxRange", new Object[] { new Integer(tx) });
        boolean ret = IsrConstants.MIN_UHF_TX_RANGE <= tx
                && tx <= IsrConstants.MAX_UHF_TX_RANGE;
        LOG.exit("isFreqInUHFTxRange", Boolean.valueOf(ret));
        return ret;
    }

    public static final boolean isFreqInUHFRxRange(int rx) {
        LOG.enter("isFreqInUHFRxRange", new Object[] { new Integer(rx) });
        boolean ret = IsrConstants.MIN_UHF_RX_RANGE <= rx
                && rx <= IsrConstants.MAX_UHF_RX_RANGE;
        LOG.exit("isFreqInUHFRxRange", Boolean.valueOf(ret));
        return ret;
    }

    /**
     * The R1 and R2 checks let callers tell the two halves of the UHF RX band apart; the gain
     * formulas use only R2.
     */
    public static final boolean isFreqInUHFRxR1Range(int rx) {
        LOG.enter("isFreqInUHFRxR1Range", new Object[] { new Integer(rx) });
        boolean ret = IsrConstants.MIN_UHF_RX_R1_RANGE <= rx
                && rx <= IsrConstants.MAX_UHF_RX_R1_RANGE;
        LOG.exit("isFreqInUHFRxR1Range", Boolean.valueOf(ret));
        return ret;
    }

    public static final boolean isFreqInUHFRxR2Range(int rx) {
        LOG.enter("isFreqInUHFRxR2Range", new Object[] { new Integer(rx) });
        boolean ret = IsrConstants.MIN_UHF_RX_R2_RANGE <= rx
                && rx <= IsrConstants.MAX_UHF_RX_R2_RANGE;
        LOG.exit("isFreqInUHFRxR2Range", Boolean.valueOf(ret));
        return ret;
    }

    /**
     * Uses the same bounds that IsrAutoCalculateFreq tests inline before it subtracts 45000000.
     */
    public static final boolean isFreqIn800TxRange(int tx) {
        LOG.enter("isFreqIn800TxRange", new Object[] { new Integer(tx) });
        boolean ret = IsrConstants.MIN_800_TX_RANGE <= tx
                && tx <= IsrConstants.MAX_800_TX_RANGE;
        LOG.exit("isFreqIn800TxRange", Boolean.valueOf(ret));
        return ret;
    }

    public static final boolean isFreqIn800RxRange(int rx) {
        LOG.enter("isFreqIn800RxRange", new Object[] { new Integer(rx) });
        boolean ret = IsrConstants.MIN_800_RX_RANGE <= rx
                && rx <= IsrConstants.MAX_800_RX_RANGE;
        LOG.exit("isFreqIn800RxRange", Boolean.valueOf(ret));
        return ret;
    }

    public static final boolean isFreqIn700TxRange(int tx) {
        LOG.enter("isFreqIn700TxRange", new Object[] { new Integer(tx) });
        boolean ret = IsrConstants.MIN_700_TX_RANGE <= tx
                && tx <= IsrConstants.MAX_700_TX_RANGE;
        LOG.exit("isFreqIn700TxRange", Boolean.valueOf(ret));
        return ret;
    }

    public static final boolean isFreqIn700RxRange(int rx) {
        LOG.enter("isFreqIn700RxRange", new Object[] { new Integer(rx) });
        boolean ret = IsrConstants.MIN_700_RX_RANGE <= rx
                && rx <= IsrConstants.MAX_700_RX_RANGE;
        LOG.exit("isFreqIn700RxRange", Boolean.valueOf(ret));
        return ret;
    }

    /**
     * Scans the private SPLINTER_FREQUENCIES array for an exact match and stops at the first hit.
     * A value merely near a listed entry, even one more, returns false.
     */
    public static final boolean isSplinterFreq(int freq) {
        LOG.enter("isSplinterFreq", new Object[] { new Integer(freq) });
        boolean ret = false;

        // Check to see if it matches a 'splinter' frequency
        for (int x = 0; x < SPLINTER_FREQUENCIES.length; x++) {
            if (SPLINTER_FREQUENCIES[x] == freq) {
                ret = true;
                break;
            }
        }
        LOG.exit("isSplinterFreq", Boolean.valueOf(ret));
        return ret;
    }

}
