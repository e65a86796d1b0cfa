/*
 * Reactive helpers over LiveData. map, mapNotNull, merge and two combineWith variants each build a
 * MediatorLiveData whose source observers funnel into a few private setters. The setIfChanged flag
 * suppresses writes equal to the current value. The setNullIfUnset flag decides whether a missing
 * input or null result writes null or leaves the last value in place. The $default overloads fill
 * omitted flags from a bit mask, while observeOnce, addNewItem and removeItem act on an existing
 * LiveData directly.
 */
package com.renrizo.app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class LiveDataExtensionsKt {

  public static final void setIfChanged(MediatorLiveData result, boolean setIfChanged, Object value) {
    setIfChangedPrivate(result, setIfChanged, value);
  }

  public static final void setFromThree(MediatorLiveData result, Object rsp1, Object rsp2, Object rsp3, boolean setIfChanged, boolean setNullIfUnset, Function3 block) {
    setFromThreePrivate(result, rsp1, rsp2, rsp3, setIfChanged, setNullIfUnset, block);
  }

  public static final void setFromTwo(MediatorLiveData result, Object resp1, Object resp2, boolean setIfChanged, boolean setNullIfUnset, Function2 block) {
    setFromTwoPrivate(result, resp1, resp2, setIfChanged, setNullIfUnset, block);
  }

  public static final void setNullIfUnset(MediatorLiveData result, boolean setIfChanged, boolean setNullIfUnset) {
    setNullPrivate(result, setIfChanged, setNullIfUnset);
  }

  public static final void setIfChangedNonNull(MediatorLiveData result, boolean setIfChanged, Object value) {
    setIfChangedGeneric(result, setIfChanged, value);
  }

  /**
   * Mutates the current list in place and sets the same instance again, so observers are notified
   * even though the reference is unchanged. A null value is first replaced with a new ArrayList.
   * An existing list must be mutable, or add throws UnsupportedOperationException.
   */
  public static final <T> void addNewItem(MutableLiveData<List<T>> $this$addNewItem, T item) {
    Intrinsics.checkNotNullParameter($this$addNewItem, "$this$addNewItem");
    List<T> list = $this$addNewItem.getValue();
    if (list == null) {
      list = new ArrayList<>();
    }

    list.add(item);
    $this$addNewItem.setValue(list);
  }

  /**
   * Each source's observer pairs its fresh value with the other two sources' current getValue, so
   * the result is recomputed whenever any one source emits. Example: with values 1, 2 and null,
   * block is not called and setNullIfUnset decides whether null is written; once the third source
   * emits 3, block(1, 2, 3) runs.
   */
  public static final <T1, T2, T3, R> LiveData<R> combineWith(LiveData<T1> $this$combineWith, LiveData<T2> combinedSource2, LiveData<T3> combinedSource3, boolean setIfChanged, boolean setNullIfUnset, Function3<? super T1, ? super T2, ? super T3, ? extends R> block) {
    Intrinsics.checkNotNullParameter($this$combineWith, "$this$combineWith");
    Intrinsics.checkNotNullParameter(combinedSource2, "combinedSource2");
    Intrinsics.checkNotNullParameter(combinedSource3, "combinedSource3");
    Intrinsics.checkNotNullParameter(block, "block");
    final MediatorLiveData<R> result = new MediatorLiveData<>();
    result.addSource($this$combineWith, new Observer<T1>() {
      public final void onChanged(T1 it) {
        LiveDataExtensionsKt.setFromThree(result, it, combinedSource2.getValue(), combinedSource3.getValue(), setIfChanged, setNullIfUnset, block);
      }
    });
    result.addSource(combinedSource2, new Observer<T2>() {
      public final void onChanged(T2 it) {
        LiveDataExtensionsKt.setFromThree(result, $this$combineWith.getValue(), it, combinedSource3.getValue(), setIfChanged, setNullIfUnset, block);
      }
    });
    result.addSource(combinedSource3, new Observer<T3>() {
      public final void onChanged(T3 it) {
        LiveDataExtensionsKt.setFromThree(result, $this$combineWith.getValue(), combinedSource2.getValue(), it, setIfChanged, setNullIfUnset, block);
      }
    });
    return result;
  }

  /**
   * Bit 4 of mask marks setIfChanged as omitted, which then defaults to true. Bit 8 marks
   * setNullIfUnset as omitted, which then defaults to false. Example: mask 12 applies both
   * defaults.
   */
  public static LiveData combineWith$default(LiveData source1, LiveData source2, LiveData source3, boolean setIfChanged, boolean setNullIfUnset, Function3 block, int mask, Object marker) {
    if ((mask & 4) != 0) {
      setIfChanged = true;
    }

    if ((mask & 8) != 0) {
      setNullIfUnset = false;
    }

    return combineWith(source1, source2, source3, setIfChanged, setNullIfUnset, block);
  }

  /**
   * Two-source form of the combiner above: an emission from either source recomputes from both
   * current values, and block runs only when both are non-null.
   */
  public static final <T1, T2, R> LiveData<R> combineWith(LiveData<T1> $this$combineWith, LiveData<T2> combinedSource, boolean setIfChanged, boolean setNullIfUnset, Function2<? super T1, ? super T2, ? extends R> block) {
    Intrinsics.checkNotNullParameter($this$combineWith, "$this$combineWith");
    Intrinsics.checkNotNullParameter(combinedSource, "combinedSource");
    Intrinsics.checkNotNullParameter(block, "block");
    final MediatorLiveData<R> result = new MediatorLiveData<>();
    result.addSource($this$combineWith, new Observer<T1>() {
      public final void onChanged(T1 it) {
        LiveDataExtensionsKt.setFromTwo(result, it, combinedSource.getValue(), setIfChanged, setNullIfUnset, block);
      }
    });
    result.addSource(combinedSource, new Observer<T2>() {
      public final void onChanged(T2 it) {
        LiveDataExtensionsKt.setFromTwo(result, $this$combineWith.getValue(), it, setIfChanged, setNullIfUnset, block);
      }
    });
    return result;
  }

  /**
   * Here bit 2 marks setIfChanged as omitted (default true) and bit 4 marks setNullIfUnset as
   * omitted (default false); mask 6 applies both.
   */
  public static LiveData combineWith$default(LiveData source1, LiveData source2, boolean setIfChanged, boolean setNullIfUnset, Function2 block, int mask, Object marker) {
    if ((mask & 2) != 0) {
      setIfChanged = true;
    }

    if ((mask & 4) != 0) {
      setNullIfUnset = false;
    }

    return combineWith(source1, source2, setIfChanged, setNullIfUnset, block);
  }

  /**
   * Unlike the combiners, a null input still reaches block. Only a null result is routed to the
   * null-handling path, where setNullIfUnset false keeps the previous value.
   */
  public static final <T, R> LiveData<R> map(LiveData<T> $this$map, boolean setIfChanged, boolean setNullIfUnset, final Function1<? super T, ? extends R> block) {
    Intrinsics.checkNotNullParameter($this$map, "$this$map");
    Intrinsics.checkNotNullParameter(block, "block");
    final MediatorLiveData<R> result = new MediatorLiveData<>();
    result.addSource($this$map, new Observer<T>() {
      public final void onChanged(T it) {
        Object res = block.invoke(it);
        if (res != null) {
          LiveDataExtensionsKt.setIfChanged(result, setIfChanged, res);
        } else {
          LiveDataExtensionsKt.setNullIfUnset(result, setIfChanged, setNullIfUnset);
        }

      }
    });
    return result;
  }

  /**
   * Bit 1 of mask defaults setIfChanged to true; bit 2 defaults setNullIfUnset to false.
   */
  public static LiveData map$default(LiveData source, boolean setIfChanged, boolean setNullIfUnset, Function1 block, int mask, Object marker) {
    if ((mask & 1) != 0) {
      setIfChanged = true;
    }

    if ((mask & 2) != 0) {
      setNullIfUnset = false;
    }

    return map(source, setIfChanged, setNullIfUnset, block);
  }

  /**
   * Null results from block are dropped entirely, so the result keeps its last non-null value.
   */
  public static final <T, R> LiveData<R> mapNotNull(LiveData<T> $this$mapNotNull, boolean setIfChanged, final Function1<? super T, ? extends R> block) {
    Intrinsics.checkNotNullParameter($this$mapNotNull, "$this$mapNotNull");
    Intrinsics.checkNotNullParameter(block, "block");
    final MediatorLiveData<R> result = new MediatorLiveData<>();
    result.addSource($this$mapNotNull, new Observer<T>() {
      public final void onChanged(T it) {
        Object res = block.invoke(it);
        if (res != null) {
          LiveDataExtensionsKt.setIfChanged(result, setIfChanged, res);
        }

      }
    });
    return result;
  }

  /**
   * Bit 1 of mask defaults setIfChanged to true.
   */
  public static LiveData mapNotNull$default(LiveData source, boolean setIfChanged, Function1 block, int mask, Object marker) {
    if ((mask & 1) != 0) {
      setIfChanged = true;
    }

    return mapNotNull(source, setIfChanged, block);
  }

  /**
   * Both sources write into one result, so it holds whichever source emitted most recently. A null
   * emission is written like any other value, and with setIfChanged a repeat of the current value
   * is skipped.
   */
  public static final <T> LiveData<T> merge(LiveData<T> $this$merge, LiveData<T> mergeSource, boolean setIfChanged) {
    Intrinsics.checkNotNullParameter($this$merge, "$this$merge");
    Intrinsics.checkNotNullParameter(mergeSource, "mergeSource");
    final MediatorLiveData<T> result = new MediatorLiveData<>();
    result.addSource($this$merge, new Observer<T>() {
      public final void onChanged(T it) {
        LiveDataExtensionsKt.setIfChangedNonNull(result, setIfChanged, it);
      }
    });
    result.addSource(mergeSource, new Observer<T>() {
      public final void onChanged(T it) {
        LiveDataExtensionsKt.setIfChangedNonNull(result, setIfChanged, it);
      }
    });
    return result;
  }

  /**
   * Bit 2 of mask defaults setIfChanged to true.
   */
  public static LiveData merge$default(LiveData source, LiveData mergeSource, boolean setIfChanged, int mask, Object marker) {
    if ((mask & 2) != 0) {
      setIfChanged = true;
    }

    return merge(source, mergeSource, setIfChanged);
  }

  /**
   * The wrapper forwards the first value and then unregisters itself, so observer sees at most one
   * emission. If observer.onChanged throws, removeObserver is not reached and the wrapper stays
   * registered.
   */
  public static final <T> void observeOnce(LiveData<T> $this$observeOnce, LifecycleOwner lifecycleOwner, final Observer<T> observer) {
    Intrinsics.checkNotNullParameter($this$observeOnce, "$this$observeOnce");
    Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    Intrinsics.checkNotNullParameter(observer, "observer");
    Observer<T> it = new Observer<T>() {
      public void onChanged(T it) {
        observer.onChanged(it);
        $this$observeOnce.removeObserver(this);
      }
    };
    $this$observeOnce.observe(lifecycleOwner, it);
  }

  /**
   * Acts only on a non-null, non-empty list. It removes the first equal element in place and sets
   * the same list again, notifying observers even when item was absent.
   */
  public static final <T> void removeItem(MutableLiveData<List<T>> $this$removeItem, T item) {
    Intrinsics.checkNotNullParameter($this$removeItem, "$this$removeItem");
    List<T> list = $this$removeItem.getValue();
    if (list != null && !list.isEmpty()) {
      list.remove(item);
      $this$removeItem.setValue(list);
    }

  }

  private static final <R> void setIfChangedPrivate(MediatorLiveData<R> $this$setIfChanged, boolean setIfChanged, R it) {
    // The condition reduces to writing when setIfChanged is false, or when areEqual, which treats
    // two nulls as equal, finds the values differ. Example: with current 5 and new 5 under
    // setIfChanged true, nothing is written and observers stay silent.
    if (!setIfChanged || setIfChanged && !Intrinsics.areEqual($this$setIfChanged.getValue(), it)) {
      $this$setIfChanged.setValue(it);
    }

  }

  private static final <T1, T2, T3, R> void setFromThreePrivate(MediatorLiveData<R> $this$setFromThree, T1 rsp1, T2 rsp2, T3 rsp3, boolean setIfChanged, boolean setNullIfUnset, Function3<? super T1, ? super T2, ? super T3, ? extends R> block) {
    // block runs only when all three inputs are non-null, and its result, even null, goes through
    // the change check. Any null input takes the setNullPrivate path instead.
    if (rsp1 != null && rsp2 != null && rsp3 != null) {
      setIfChangedPrivate($this$setFromThree, setIfChanged, block.invoke(rsp1, rsp2, rsp3));
    } else {
      setNullPrivate($this$setFromThree, setIfChanged, setNullIfUnset);
    }

  }

  private static final <T1, T2, R> void setFromTwoPrivate(MediatorLiveData<R> $this$setFromTwo, T1 resp1, T2 resp2, boolean setIfChanged, boolean setNullIfUnset, Function2<? super T1, ? super T2, ? extends R> block) {
    if (resp1 != null && resp2 != null) {
      setIfChangedPrivate($this$setFromTwo, setIfChanged, block.invoke(resp1, resp2));
    } else {
      setNullPrivate($this$setFromTwo, setIfChanged, setNullIfUnset);
    }

  }

  private static final <R> void setNullPrivate(MediatorLiveData<R> $this$setNullIfUnset, boolean setIfChanged, boolean setNullIfUnset) {
    // Writes null only when setNullIfUnset is true, and then, under setIfChanged, only if the
    // current value is not already null. Example: with both flags true, a current value of null
    // means no write, while a current value of 7 gets null written.
    if (setNullIfUnset && (!setIfChanged || setIfChanged && $this$setNullIfUnset.getValue() != null)) {
      $this$setNullIfUnset.setValue(null);
    }

  }

  /**
   * Same change check as setIfChangedPrivate, reached from merge through setIfChangedNonNull.
   */
  private static final <T> void setIfChangedGeneric(MediatorLiveData<T> $this$setIfChanged, boolean setIfChanged, T it) {
    if (!setIfChanged || setIfChanged && !Intrinsics.areEqual($this$setIfChanged.getValue(), it)) {
      $this$setIfChanged.setValue(it);
    }

  }
}
