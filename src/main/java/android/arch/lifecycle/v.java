package android.arch.lifecycle;

/**
 * Hands out view models kept in an {@link x} store and creates missing ones through an {@link a_2}.
 */
public class v {
    private final a_2 a;
    private final x b;

    /**
     * Implementations of {@code a_2} interface are responsible to instantiate view models.
     */
    public interface a_2 {
        /**
         * Creates a new instance of the given {@code Class}.
         *
         * @param modelClass a {@code Class} whose instance is requested
         * @return a newly created view model
         */
        <T extends u> T a(Class<T> modelClass);
    }


    /**
     * Creates a {@code v}, which will create view models via the given
     * {@code a_2} and retain them in the given {@link x}.
     *
     * @param store   {@link x} where view models will be stored.
     * @param factory a {@code a_2} instance that will be used to instantiate
     *                new view models
     */
    public v(x store, a_2 factory) {
        this.a = factory;
        this.b = store;
    }

    /**
     * Returns the stored view model for the given class or creates and stores a new one.
     *
     * @param modelClass The class of the view model to create an instance of it if it is not
     *                   present.
     * @param <T>        The type parameter for the view model.
     * @return A view model that is an instance of the given type {@code T}.
     */
    public <T extends u> T a(Class<T> modelClass) {
        // getCanonicalName() returns null for local and anonymous classes. Without this check the
        // key would end in the text "null", and every such class would share one stored view
        // model.
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The default key is a fixed prefix plus the canonical name, e.g. com.foo.Bar gives
        // "android.arch.lifecycle.ViewModelProvider.DefaultKey:com.foo.Bar". Nested classes keep
        // their dotted names, so they do not collide with top-level ones.
        return a("android.arch.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, modelClass);
    }

    /**
     * Returns the view model stored under the given key or creates and stores a new one.
     *
     * @param key        The key to use to identify the view model.
     * @param modelClass The class of the view model to create an instance of it if it is not
     *                   present.
     * @param <T>        The type parameter for the view model.
     * @return A view model that is an instance of the given type {@code T}.
     */
    @SuppressWarnings("unchecked")
    public <T extends u> T a(String key, Class<T> modelClass) {
        u viewModel = b.a(key);

        // isInstance is false for null, so a missing entry falls through to creation. An entry of
        // another class under the same key is also replaced rather than returned.
        if (modelClass.isInstance(viewModel)) {
            return (T) viewModel;
        }

        viewModel = a.a(modelClass);
        // Storing under the same key makes later calls return this instance. Any entry of another
        // type previously held under the key is overwritten.
        b.a(key, viewModel);
        return (T) viewModel;
    }
}
