/*
 * Supplies generated bindings with the fragment-scoped adapter object their layouts call.
 */
package android.databinding;

import com.valnovan.common.util.binding.FragmentBindingAdapters;

public interface DataBindingComponent {
    FragmentBindingAdapters getFragmentBindingAdapters();
}
