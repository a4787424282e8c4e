/*
 * Checks the generic RTree and AABB: region queries through the callback, array and fold
 * overloads, entries with flat or shared boxes, removal by identity, and inclusive touch and
 * containment on box faces. Trees are built with the arguments 2 and 4. With these small values,
 * the twenty or five adds in each test go through the splits that the test names refer to.
 */
package su.selleria.BApi.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import su.selleria.BApi.utils.rTree.RTree;

class RTreeTest {
    /**
     * Cube from (x,y,z) to each plus size; box(18,1,1,14) spans 18..32 on every axis.
     */
    private static AABB box(int x, int y, int z, int size) {
        return new AABB(new Pos(x, y, z), new Pos(x + size, y + size, z + size));
    }

    @Test
    void regionQueriesFindEveryIntersectingBoxThroughSplits() {
        RTree<String> tree = new RTree<>(2, 4);
        // Entry ri covers x from 10i to 10i+5: r1 is 10..15, r2 is 20..25, r3 is 30..35.
        for (int i = 0; i < 20; i++) tree.add("r" + i, box(i * 10, 0, 0, 5));
        assertEquals(20, tree.getEntryCount());

        List<String> hits = new ArrayList<>();
        // The query's x range 18..32 misses r1 (ends at 15) and overlaps r2 and r3. y and z 1..15
        // overlap 0..5. The Kotlin callback must return Unit.INSTANCE.
        tree.intersects(box(18, 1, 1, 14), s -> { hits.add(s); return kotlin.Unit.INSTANCE; });
        hits.sort(null);
        assertEquals(List.of("r2", "r3"), hits);

        String[] found = new String[2];
        // All twenty boxes lie inside, but the two-slot array caps the count at 2.
        assertEquals(2, tree.intersects(box(0, 0, 0, 200), found));
        assertNotNull(found[1]);

        // Fold starting from null that keeps the greatest string; the box up to 45 reaches r0..r4,
        // because r4 starts at 40, so the result is "r4".
        String last = tree.intersects(box(0, 0, 0, 45), (String acc, String s) -> acc == null || s.compareTo(acc) > 0 ? s : acc, null);
        assertEquals("r4", last);
    }

    @Test
    void flatAndSharedBoxesKeepTheirEntriesThroughSplits() {
        RTree<String> tree = new RTree<>(2, 4);
        // Zero height on y; the query box spans y 0..1 and touches it at y=0, which counts as a
        // hit.
        tree.add("flat", new AABB(new Pos(0, 0, 0), new Pos(10, 0, 10)));
        for (int i = 1; i < 5; i++) tree.add("r" + i, box(i * 20, 0, 0, 5));
        List<String> hits = new ArrayList<>();
        tree.intersects(box(1, 0, 1, 1), s -> { hits.add(s); return kotlin.Unit.INSTANCE; });
        assertEquals(List.of("flat"), hits);

        RTree<String> shared = new RTree<>(2, 4);
        AABB one = box(0, 0, 0, 5);
        // Five entries share one AABB object; forEach must still reach each of them.
        for (int i = 0; i < 5; i++) shared.add("s" + i, one);
        Set<String> all = new HashSet<>();
        shared.forEach(s -> { all.add(s); return kotlin.Unit.INSTANCE; });
        assertEquals(5, all.size());
    }

    @Test
    void removeTakesOnlyTheSameObject() {
        RTree<String> tree = new RTree<>(2, 4);
        String a = "a";
        tree.add(a, box(0, 0, 0, 2));
        // new String gives an equal but distinct object, so remove with a takes out only a itself.
        tree.add(new String("a"), box(0, 0, 0, 2));
        tree.remove(a, box(0, 0, 0, 2));
        assertEquals(1, tree.getEntryCount());
        List<String> left = new ArrayList<>();
        tree.forEach(s -> { left.add(s); return kotlin.Unit.INSTANCE; });
        assertNotSame(a, left.get(0));
    }

    @Test
    void boxesTouchAndContainInclusively() {
        AABB a = box(0, 0, 0, 4);
        // 0..4 and 4..5 meet only at a corner, and that counts as intersecting; 5..6 leaves a gap
        // of one.
        assertTrue(a.intersects(box(4, 4, 4, 1)));
        assertFalse(a.intersects(box(5, 0, 0, 1)));
        assertTrue(a.isPointInside(4, 4, 4));
        // Points on a face (x=4.0) are inside; x=4.5 is outside.
        assertTrue(a.isPointInside(4.0, 0.5, 0.0));
        assertFalse(a.isPointInside(4.5, 0.0, 0.0));
        assertTrue(a.contains(box(1, 1, 1, 3)));
        // box(1,1,1,4) reaches 5, past 4, so it is not contained; box(1,1,1,3) reaches exactly 4
        // and is.
        assertFalse(a.contains(box(1, 1, 1, 4)));
    }
}
