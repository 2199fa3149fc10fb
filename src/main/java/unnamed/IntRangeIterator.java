/*
 * Yields start, start+step and so on, up to and including end, counting down when step is
 * negative. pending says whether a value remains, and next holds the value to return.
 */
package unnamed;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
   public final int step;
   public final int end;
   public boolean pending;
   public int next;

   public IntRangeIterator(int start, int end, int step) {
      this.step = step;
      this.end = end;
      boolean hasElements;
      if (step > 0) {
         hasElements = start <= end;
      } else {
         hasElements = start >= end;
      }

      this.pending = hasElements;
      // An empty range, such as start 5 to end 1 with step 1, parks next at end with pending
      // false, so hasNext is false at once.
      this.next = this.pending ? start : end;
   }

   @Override
   public boolean hasNext() {
      return this.pending;
   }

   @Override
   public int nextInt() {
      int next = this.next;
      // Reaching end yields it once and clears pending: 1 to 5 by 2 gives 1, 3, 5.
      if (next == end) {
         if (!this.pending) {
            IteratorErrors.noMoreElements();
            return 0;
         }
         pending = false;
         return next;
      } else {
         this.next = step + next;
         return next;
      }
   }
}
