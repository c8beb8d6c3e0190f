// Stand-in for the configuration editor's constants interface (the editor is not here); the
// project's files name none of its constants.
package css.core.util;

public interface CssConstants {
}
