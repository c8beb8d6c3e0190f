// Stand-in for the configuration editor's constants interface (the editor is not here); the
// project's files name none of its constants.
package pnm.config.misc;

public interface Constants {
}
