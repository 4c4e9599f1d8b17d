package com.evnorex.common.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import com.evnorex.common.crypto.ProgressTracker;
import com.evnorex.core.graph.Neighborhood;
import com.evnorex.id.Value;

/**
 * Ranks the thoughts of a brain by their links: on each pass every thought hands a damped share
 * of its score on to the thoughts linked to it, children, parents and jumps weighted apart.
 */
public final class RelevanceAnalyzer {

    private final BrainNode graph;

    public RelevanceAnalyzer(BrainNode graph) {
        this.graph = graph;
    }

    /**
     * @param damping      share of a thought's score handed on along its links on each pass
     * @param passes       how many times the scores are handed on
     * @param childWeight  weight of a link to a child
     * @param parentWeight weight of a link to a parent
     * @param jumpWeight   weight of a jump
     * @param flag1        (meaning not known; not used by this ranking)
     * @param flag2        (meaning not known; not used by this ranking)
     * @param flag3        (meaning not known; not used by this ranking)
     * @param flag4        (meaning not known; not used by this ranking)
     * @param mode         (meaning not known; not used by this ranking)
     * @param tracker      told of each pass, finished at the end
     * @return the thoughts with their scores, highest first
     */
    public List<RelevanceEntry> computeRelevance(float damping, int passes, int childWeight, int parentWeight,
            int jumpWeight, boolean flag1, boolean flag2, boolean flag3, boolean flag4, int mode,
            ProgressTracker tracker) {
        Vector<Neighborhood> contexts = graph.getAllContexts();
        int count = contexts.size();
        Map<Value, Integer> index = new HashMap<Value, Integer>();
        for (int i = 0; i < count; i++) {
            index.put(contexts.get(i).getCenter(), Integer.valueOf(i));
        }
        tracker.setMax(passes);
        float[] scores = new float[count];
        for (int i = 0; i < count; i++) {
            scores[i] = 1.0F / count;
        }
        for (int pass = 0; pass < passes; pass++) {
            float[] next = new float[count];
            for (int i = 0; i < count; i++) {
                next[i] += (1.0F - damping) / count;
                Neighborhood context = contexts.get(i);
                int total = childWeight * context.getChildren().size() + parentWeight * context.getParents().size()
                        + jumpWeight * context.getJumps().size();
                if (total == 0) {
                    next[i] += damping * scores[i];
                    continue;
                }
                float share = damping * scores[i] / total;
                handOn(next, index, context.getChildren(), share * childWeight);
                handOn(next, index, context.getParents(), share * parentWeight);
                handOn(next, index, context.getJumps(), share * jumpWeight);
            }
            scores = next;
            tracker.setProgress(pass + 1);
        }
        List<RelevanceEntry> entries = new ArrayList<RelevanceEntry>();
        for (int i = 0; i < count; i++) {
            entries.add(new RelevanceEntry(contexts.get(i).getCenter(), scores[i]));
        }
        Collections.sort(entries, new Comparator<RelevanceEntry>() {
            @Override
            public int compare(RelevanceEntry a, RelevanceEntry b) {
                return Float.compare(b.getScore(), a.getScore());
            }
        });
        tracker.setFinished(true);
        return entries;
    }

    private static void handOn(float[] next, Map<Value, Integer> index, Vector<Value> linked, float amount) {
        for (Value value : linked) {
            Integer target = index.get(value);
            if (target != null) {
                next[target.intValue()] += amount;
            }
        }
    }
}
