// Stand-in for the lifecycle library's computable LiveData under its short name: hands the work to
// the served ComputableLiveData (computes a() off the main thread, recomputes on c()).
package android.arch.lifecycle;

public abstract class c_2<T> extends ComputableLiveData<T> {
    protected abstract T a();

    @Override
    protected T compute() {
        return a();
    }

    public LiveData<T> b() {
        return getLiveData();
    }

    public void c() {
        invalidate();
    }
}
