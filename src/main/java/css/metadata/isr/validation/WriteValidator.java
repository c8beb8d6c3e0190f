/*
 * Checks an ISR configuration before it is written and returns whether the write may go ahead.
 * validate first prepares the isr_channel window: it disables the Rx frequency field when
 * auto-calculate is on, enables the auto-calculate field when the Tx frequency lies in the 800 or
 * 700 band, and copies the time reference request into a hidden field. For any operation other
 * than save or save as, it reads six limits from the connected device over SNMP. It then checks
 * the requested Tx power and battery backup power against the power limits, the Tx and Rx
 * frequencies against the frequency limits, and finally the network services domain name. The
 * first failing check ends the call with false, after a popup and, for range checks, after the
 * matching limit fields are reset to the device values.
 */
package css.metadata.isr.validation;

import css.core.appservices.cs.ConnectionService;
import css.core.appservices.das.SnmpEngineUtilities;
import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.core.util.popup.ErrorPopup;
import css.metadata.common.validation.DnsComputation;
import css.metadata.common.validation.ValidationUtilities;

import java.util.Enumeration;

import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.deviceIfc.ObjectValidatorIfc;
import pnm.util.Audit;

/**
 *  ISR write action validator.
 *
 */
public class WriteValidator implements ObjectValidatorIfc,
                                       CssConstants
{
  /**
   * Tag passed with every Audit call in this class.
   */
  private final String FILE = "WriteValidator";
  
  /**
   * args[0] is compared with these two names. For save and save as, all device range checks are
   * skipped.
   */
  private static final String SAVE_OPERATION = "save";
  private static final String SAVEAS_OPERATION = "save as";
                                            
  public boolean validate(Object[] args)
  {
    Audit.audit(1009, FILE, "Enter validate(): args = " + args);
    
    // The order of these names fixes which snmpResp index holds which limit below (0-1 power, 2-3
    // Tx, 4-5 Rx).
    String[] fieldsToRetrieve = new String[6];
    int txPwrOutReq,txPwrBatlvl,minPwr,maxPwr,txMinFreq,txMaxFreq,rxMinFreq,rxMaxFreq;
    txPwrOutReq = txPwrBatlvl = minPwr = maxPwr = txMinFreq = txMaxFreq = rxMinFreq = rxMaxFreq = 0;
    String minPwrStr,maxPwrStr,txMinFreqStr,txMaxFreqStr,rxMinFreqStr,rxMaxFreqStr;
    minPwrStr = maxPwrStr = txMinFreqStr = txMaxFreqStr = rxMinFreqStr = rxMaxFreqStr = null;
    ErrorPopup epopup = new ErrorPopup();
    String[] snmpResp = null;
    Enumeration windows,fields;
    XField field;
    XWindow window;
    fieldsToRetrieve[0] = "brPwrAmpTxPwrOutMin";
    fieldsToRetrieve[1] = "brPwrAmpTxPwrOutMax";
    fieldsToRetrieve[2] = "brExciterTxMinFreq";
    fieldsToRetrieve[3] = "brExciterTxMaxFreq";
    fieldsToRetrieve[4] = "brReceiverRxMinFreq";
    fieldsToRetrieve[5] = "brReceiverRxMaxFreq";
    XField autoCalc,rxFreq,minpwrfield,maxpwrfield,minTxField,maxTxField,minRxField,maxRxField;
    minpwrfield = maxpwrfield = minTxField = maxTxField = minRxField = maxRxField = null;
    // Address of the current connection, used as the SNMP target.
    String ip = ConnectionService.getIPAddress();
    
    //wait until the isr channel window is ready
    CSSUtilities.waitForWindowReady("isr_channel");
    
    //set autoCalcrxfrequency initial state
    autoCalc  = CSSUtilities.getField("isr_channel", "brAutocalculateFreq");
    rxFreq = CSSUtilities.getField("isr_channel", "brReceiverRxFreq");
    // These frequencies are read before the operation is known, because both the auto-calculate
    // setup and the later range checks use them.
    int txFreqInt = ValidationUtilities.frequencyToInt(CSSUtilities.getField("isr_channel", "brExciterTxFreq").get_current_value());
    int rxFreqInt = ValidationUtilities.frequencyToInt(rxFreq.get_current_value()); 
    if(autoCalc != null)
    {
      if(Integer.parseInt(autoCalc.get_current_value()) == IsrConstants.ENABLED)
      {
        CSSUtilities.disableField(rxFreq);
      }
      // This only ever enables the field and never disables it. A Tx frequency outside both bands
      // leaves its state unchanged.
      if((txFreqInt >= IsrConstants.MIN_800_TX_RANGE && txFreqInt <= IsrConstants.MAX_800_TX_RANGE) || (txFreqInt >= IsrConstants.MIN_700_TX_RANGE && txFreqInt <= IsrConstants.MAX_700_TX_RANGE))
      {
        CSSUtilities.enableField(autoCalc);
      }
    }
    
    //put time ref request into hidden time ref act field 
    XField timeRefReq = CSSUtilities.getField("isr_configuration","brTimeRefReq");
    XField hiddenTimeRefAct = CSSUtilities.getField("isr_configuration", "hiddenBrTimeRefAct");
    // Runs for every operation, including save and save as, so the hidden field always takes the
    // latest request value.
    CSSUtilities.setFieldSavedValue(hiddenTimeRefAct,timeRefReq.get_current_value());
              
    // args must hold at least one element, because args[0] is read here outside the try.
    if(!SAVE_OPERATION.equals(args[0]) && !SAVEAS_OPERATION.equals(args[0]))
    {
      try
      {
        // Expects at least six values, in the order of fieldsToRetrieve. A shorter array throws
        // inside the try and leads to a false result.
        snmpResp = SnmpEngineUtilities.getDeviceFieldValues(ip, fieldsToRetrieve);
        // Power limits are kept as ints for comparison and as the device's own strings for writing
        // back into the fields.
        minPwr = Integer.parseInt(snmpResp[0]);
        minPwrStr = snmpResp[0];
        maxPwr = Integer.parseInt(snmpResp[1]);
        maxPwrStr = snmpResp[1];
        txMinFreq = Integer.parseInt(snmpResp[2]);
        // Integer division truncates for the MHz string. For example, 806500000 becomes "806".
        txMinFreqStr = Integer.toString(txMinFreq/1000000);
        txMaxFreq = Integer.parseInt(snmpResp[3]);
        txMaxFreqStr = Integer.toString(txMaxFreq/1000000);
        rxMinFreq = Integer.parseInt(snmpResp[4]);
        rxMinFreqStr = Integer.toString(rxMinFreq/1000000);
        rxMaxFreq = Integer.parseInt(snmpResp[5]);
        rxMaxFreqStr = Integer.toString(rxMaxFreq/1000000);
 
        //find the isr configuration window and read its power fields
        window = null;
        // Stops at the first window named isr_configuration, ignoring case.
        windows = Window.getInstances();
        while(windows.hasMoreElements())
        {
          window = (XWindow)windows.nextElement();
          if(window.get_window_name().equalsIgnoreCase("isr_configuration"))
          {
            break;
          }
        }
        // Parses the requested and battery backup power, and keeps the min and max power fields so
        // they can be reset if a check fails.
        fields = window.getFieldsInWindow();
        while(fields.hasMoreElements())
        {
          field = (XField)fields.nextElement();
          String fieldName = field.get_field_name();
          if (fieldName.equalsIgnoreCase("brPwrAmpTxPwrOutReq"))
          {
            txPwrOutReq = Integer.parseInt(field.get_current_value());
          }
          else if (fieldName.equalsIgnoreCase("brPwrAmpTxPwrLvlBattBck"))
          {
            txPwrBatlvl = Integer.parseInt(field.get_current_value());
          }
          else if (fieldName.equalsIgnoreCase("brPwrAmpTxPwrOutMin"))
          {
            minpwrfield = field;
          }
          else if (fieldName.equalsIgnoreCase("brPwrAmpTxPwrOutMax"))
          {
            maxpwrfield = field;
          }
        }
        
        // The range is inclusive. For example, with a minimum of 5 and a maximum of 100, a request
        // of 120 or 4 fails and 100 passes.
        if((txPwrOutReq > maxPwr) || (txPwrOutReq < minPwr))
        {
          epopup.display("Tx Power Out value is not in range of the device minimum " + 
                          minPwr + " (Watts)"  +
                          " and maximum " + maxPwr + " (Watts)." );
          
          //set pwr values back to the device limits
          CSSUtilities.setFieldValue(minpwrfield, minPwrStr);
          CSSUtilities.setFieldValue(maxpwrfield, maxPwrStr);
          Audit.audit(1010, FILE, "Exit validate() return false");
          {
            return false;
          }
        }
        else if ((txPwrBatlvl > maxPwr) || (txPwrBatlvl < minPwr))
        {
          epopup.display("Tx Power Level Battery Backup value is not in range of the device minimum " + 
                          minPwr + " (Watts)"  +
                          " and maximum " + maxPwr + " (Watts)." );
          //set pwr values back to the device limits
          CSSUtilities.setFieldValue(minpwrfield, minPwrStr);
          CSSUtilities.setFieldValue(maxpwrfield, maxPwrStr);
          Audit.audit(1010, FILE, "Exit validate() return false");
          {
            return false;
          }
        }
        
        // Looked up here so the matching pair can be reset if its frequency check fails.
        minTxField = CSSUtilities.getField("isr_channel", "brExciterTxMinFreq");
        maxTxField = CSSUtilities.getField("isr_channel", "brExciterTxMaxFreq");
        minRxField = CSSUtilities.getField("isr_channel", "brReceiverRxMinFreq");
        maxRxField = CSSUtilities.getField("isr_channel", "brReceiverRxMaxFreq");

        // Compares the field value as returned by frequencyToInt with the raw device limits. The
        // popup shows the limits divided by 1000000.
        if((txFreqInt > txMaxFreq) || (txFreqInt < txMinFreq))
        {
          epopup.display("Tx Frequency value is not in range of the device minimum " + 
                          txMinFreq/1000000 + " (MHz)"  +
                          " and maximum " + txMaxFreq/1000000 + " (MHz)." );
          //set frequency values back to the device limits
          CSSUtilities.setFieldValue(minTxField, txMinFreqStr);
          CSSUtilities.setFieldValue(maxTxField, txMaxFreqStr);
          Audit.audit(1010, FILE, "Exit validate() return false");
          {
            return false;
          }
        }

        // Runs only after the Tx check passes, using the same inclusive comparison.
        if((rxFreqInt > rxMaxFreq) || (rxFreqInt < rxMinFreq))
        {
          epopup.display("Rx Frequency value is not in range of the device minimum " + 
                          rxMinFreq/1000000 + " (MHz)"  +
                          " and maximum " + rxMaxFreq/1000000 + " (MHz)." );
          //set frequency values back to the device limits
          CSSUtilities.setFieldValue(minRxField, rxMinFreqStr);
          CSSUtilities.setFieldValue(maxRxField, rxMaxFreqStr);
          Audit.audit(1010, FILE, "Exit validate() return false");
          {
            return false;
          }
        }
        // No popup is shown here on failure, and no field is reset.
        if(false == DnsComputation.checkDomainName("isr_network_services"))
        {
          Audit.audit(1010, FILE, "Exit validate() return false");
          return false;
        }
      }
      catch(Exception e)
      {
        // Any failure in the device step lands here and blocks the write, including SNMP errors,
        // non-numeric values and missing fields.
        e.printStackTrace();
        epopup.display("Exception error found!");
        Audit.audit(1002, FILE, "Exit validate() return false " +
            "because exception was catch");
        return false;
      }
    }
    // Reached for save and save as, or after every device check has passed.
    Audit.audit(1002, FILE, "Exit validate()");
    return true;
  }
}
