package app.base;

/**
 * Index 0 supplies the owner's ioDispatcher; any other index supplies mainDispatcher.
 */
public final class LazyProvider extends w8.f_2 implements v8.a_2 {
    public final int index;
    public final BaseActivity owner;

    public LazyProvider(BaseActivity owner, int i) {
        super(0);
        this.index = i;
        this.owner = owner;
    }

    @Override
    public final Object b() {
        // Both branches call resolve, which is the only place the index matters.
        switch (this.index) {
            case 0:
                return resolve();
            default:
                return resolve();
        }
    }

    public final o8.i_2 resolve() {
        switch (this.index) {
            case 0:
                return (o8.i_2) this.owner.ioDispatcher.b();
            default:
                return (o8.i_2) this.owner.mainDispatcher.b();
        }
    }
}
