package androidx.databinding;

/**
 * The app's binding component type. No layout of the app uses an instance binding adapter (every
 * adapter the binding classes call is static), so it declares no getter.
 */
public interface DataBindingComponent {
}
