// Stand-in for the configuration editor's interface of the same name (the editor is not here).
package pnm.config.deviceIfc;

/**
 * A class the editor calls with { operation } when the user saves or writes to the device;
 * false stops the operation.
 */
public interface ObjectValidatorIfc {
    boolean validate(Object[] args);
}
