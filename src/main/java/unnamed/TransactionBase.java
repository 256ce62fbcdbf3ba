/*
 * Abstract binder stub base that passes a null descriptor to BinderStub.
 */
package unnamed;

public abstract class TransactionBase extends BinderStub implements TransactionCallback {

    public static final int TRANSACTION_NONE = 0;

    protected TransactionBase() {
        super(null);
    }
}
