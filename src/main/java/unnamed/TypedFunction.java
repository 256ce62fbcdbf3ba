/*
 * Async transform whose type byte chooses which provider in a FutureSources creates the next
 * result. Types 0, 1 and any other value except 2 take a Boolean and create from the first
 * provider's source. Type 2 takes a SourceInput and creates from the second. The input is only
 * cast, so a wrong type throws ClassCastException, and its value does not affect the result.
 */
package unnamed;

public final class TypedFunction implements AsyncTransform {

    public final byte type;
    public final FutureSources source;

    public TypedFunction(FutureSources futureSources, byte b) {
        this.type = b;
        this.source = futureSources;
    }

    @Override
    public final AsyncResult apply(Object obj) {
        switch (this.type) {
            case 0:
                Boolean flag = (Boolean) obj;
                FutureSources futureSources = this.source;
                return ((PrimaryFutureSource) futureSources.first.get()).create();
            case 1:
                Boolean flag2 = (Boolean) obj;
                FutureSources futureSources2 = this.source;
                return ((PrimaryFutureSource) futureSources2.first.get()).create();
            case 2:
                SourceInput input = (SourceInput) obj;
                FutureSources futureSources3 = this.source;
                return ((SecondaryFutureSource) futureSources3.second.get()).create();
            default:
                Boolean flag3 = (Boolean) obj;
                FutureSources futureSources4 = this.source;
                return ((PrimaryFutureSource) futureSources4.first.get()).create();
        }
    }
}
