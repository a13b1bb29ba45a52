/*
 * Keeps a deque of at most three elements. Every insertion method calls the superclass first and
 * then trims, discarding elements from the head.
 */
package app.units;

import java.util.ArrayDeque;
import java.util.Collection;

public final class BoundedDeque extends ArrayDeque {
   public final int limit;

   public BoundedDeque() {
      this.limit = 3;
   }

   // drops elements from the head until the size is within the limit
   public final void trim() {
      while(this.size() > this.limit) {
         this.pop();
      }

   }

   /**
    * Returns the underlying add result even if trimming then removes elements; with a, b and c
    * held, add(d) leaves b, c and d.
    */
   public final boolean add(Object element) {
      boolean added = super.add(element);
      this.trim();
      return added;
   }

   public final boolean addAll(Collection elements) {
      boolean added = super.addAll(elements);
      this.trim();
      return added;
   }

   public final void addFirst(Object element) {
      super.addFirst(element);
      this.trim();
   }

   public final void addLast(Object element) {
      super.addLast(element);
      this.trim();
   }

   public final void push(Object element) {
      super.push(element);
      this.trim();
   }
}
