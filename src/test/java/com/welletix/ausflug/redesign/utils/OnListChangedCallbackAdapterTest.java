package com.welletix.ausflug.redesign.utils;

import static org.junit.Assert.assertEquals;

import androidx.databinding.ObservableArrayList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

public class OnListChangedCallbackAdapterTest {

    /**
     * The mediators take markers and click listeners off exactly the items that left the list,
     * also after an item was inserted in the middle.
     */
    @Test
    public void removedItemsAreTheOnesThatLeftTheList() {
        ObservableArrayList<String> list = new ObservableArrayList<>();
        list.addAll(Arrays.asList("a", "b", "c"));
        List<String> removed = new ArrayList<>();
        List<String> inserted = new ArrayList<>();
        list.addOnListChangedCallback(new OnListChangedCallbackAdapter<>(list, null,
                items -> { removed.addAll(items); return Unit.INSTANCE; },
                items -> { inserted.addAll(items); return Unit.INSTANCE; },
                null));

        list.add(1, "x");
        list.remove(1);
        list.remove("c");

        assertEquals(Arrays.asList("x"), inserted);
        assertEquals(Arrays.asList("x", "c"), removed);
    }
}
