package app.units;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class BoundedDequeTest {

    @Test
    public void addingPastTheLimitDropsTheOldest() {
        BoundedDeque deque = new BoundedDeque();
        deque.add("a");
        deque.add("b");
        deque.add("c");
        deque.add("d");
        assertEquals(Arrays.asList("b", "c", "d"), Arrays.asList(deque.toArray()));

        deque.addAll(Arrays.asList("e", "f"));
        assertEquals(Arrays.asList("d", "e", "f"), Arrays.asList(deque.toArray()));
    }
}
