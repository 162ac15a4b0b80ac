package app.sequences;

import collections.ListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SequencesKt extends SequencesKtBase {
    public static final <T> List<T> toList(Sequence<? extends T> toList) {
        ArrayList destination = new ArrayList();
        Iterator iterator = toList.iterator();

        // Copies every element in iteration order; an endless sequence never lets this loop
        // finish.
        while(iterator.hasNext()) {
            Object element = iterator.next();
            destination.add(element);
        }

        return ListUtils.toReadOnlyList(destination);
    }

}
