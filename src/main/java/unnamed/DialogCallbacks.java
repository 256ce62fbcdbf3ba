package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback (the text entered in a dialog, the tab chosen...): kotlin's Function1.
 */
public interface DialogCallbacks extends Function1<Object, Object> {
}
