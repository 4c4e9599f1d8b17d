/*
 * Binding is a mutable value object that ties a Slot target to a Flags group and an integer
 * weight. The two-argument constructor delegates to the three-argument one with weight 0, and the
 * three-argument one assigns every field through its setter.
 */
package com.evnorex.dao.impl;

import com.evnorex.dao.Booking;
import com.evnorex.dao.Slot;
import com.evnorex.graph.rule.Flags;
import unnamed.XorStringDecoder;

public final class Binding implements Booking
{
   private Slot target;
   private Flags group;
   private int weight;

   @Override
   public Slot getTarget()
   {
      return target;
   }
   public Binding(){}
   
   public Binding(Flags b, Slot s)
   { this(b,s,0); }
   
   public Binding(Flags b, Slot s, int f)
   {
      super();
      setGroup(b);
      setTarget(s);
      setWeight(f);
   }

   @Override
   public void setTarget(Slot object)
   {
      target = object;
   }
   @Override
   public void setGroup(Flags b)
   {
      group = b;
   }
   @Override
   public Flags getGroup()
   {
      return group;
   }
   @Override
   public String toString()
   {
      // The text is built as target, then the group's bits, then the weight, each between fixed
      // pieces. The group's bits are added only when a group is set, so a null group leaves that
      // part empty instead of failing.
      StringBuilder b = new StringBuilder();
      b.append(XorStringDecoder.decode(""));
      b.append(target);
      b.append(XorStringDecoder.decode(""));
      b.append(XorStringDecoder.decode(""));
      if (group != null)
         b.append(group.bits());
      b.append(XorStringDecoder.decode(""));
      b.append(XorStringDecoder.decode(""));
      b.append(weight);
      b.append(XorStringDecoder.decode(""));
      return b.toString();
   }
   @Override
   public void setWeight(int w)
   {
      weight = w;
   }
   @Override
   public int getWeight()
   {
      return weight;
   }
}
