// Stand-in for the data binding runtime's DataBindingComponent (the app has no adapter instances).
package android.databinding;

public interface DataBindingComponent {
}
