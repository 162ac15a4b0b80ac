package app.sequences;

import java.util.Iterator;

import base.SequenceHelpersBase;
import internal.NullChecks;

public class SequencesKtBase extends SequenceHelpersBase {
    public static final <T> Sequence<T> asSequence(final Iterator<? extends T> asSequence) {
        NullChecks.checkNotNullParameter(asSequence, "<this>");
        Sequence sequence = new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                // Every iterator() call hands back the one wrapped iterator, so a second traversal
                // sees only elements the first left unread.
                return (Iterator)asSequence;
            }
        };
        NullChecks.checkNotNullParameter(sequence, "<this>");
        // Wraps the sequence unless it is already constrained
        return (Sequence)(!(sequence instanceof ConstrainedSequence) ? new ConstrainedSequence(sequence) : sequence);
    }
}
