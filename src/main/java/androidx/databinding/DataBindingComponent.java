package androidx.databinding;

/**
 * The app's binding component. Every binding adapter the layouts use is static, so the component
 * offers no adapter instances; the bindings only pass it on.
 */
public interface DataBindingComponent {
}
