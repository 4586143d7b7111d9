/*
 * Links flat nodes into a forest by their parent id, indexing them by id and then placing each
 * node in one pass. The nodes are changed in place: each child is appended to its parent's
 * children list, and only the roots are returned.
 */
package com.jalvilin.mybatisplugs.toolkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * 按 pid 组成树
 */
public class TreeUtil {

    /**
     * 父级在列表中的挂到父级的 children 下, 其余 (pid 为 0) 为顶级; 保持列表顺序
     */
    public static <N> List<N> toTree(List<N> nodes, Function<N, Long> id, Function<N, Long> pid,
                                     Function<N, List<N>> children) {
        // LinkedHashMap keeps input order. A repeated id replaces the earlier node but keeps the
        // first one's position.
        Map<Long, N> byId = new LinkedHashMap<>();
        for (N node : nodes) {
            byId.put(id.apply(node), node);
        }
        List<N> tree = new ArrayList<>();
        for (N node : byId.values()) {
            // A parent absent from the list, including pid 0 or null, makes the node a root.
            // Example: for ids 1 (pid 0), 2 (pid 1) and 3 (pid 9), node 2 goes under node 1 and
            // the result is [1, 3].
            N parent = byId.get(pid.apply(node));
            if (parent == null) {
                tree.add(node);
            } else {
                // children must return a mutable, non-null list. Siblings keep their input order.
                children.apply(parent).add(node);
            }
        }
        return tree;
    }
}
