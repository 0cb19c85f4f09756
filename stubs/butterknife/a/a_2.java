// Stand-in for ButterKnife's debouncing click listener under the scrambled name butterknife.a.a_2:
// the served butterknife.internal.DebouncingOnClickListener, calling a(View) for each click it
// lets through.
package butterknife.a;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class a_2 extends DebouncingOnClickListener {
    public abstract void a(View v);

    @Override
    public final void doClick(View v) {
        a(v);
    }
}
