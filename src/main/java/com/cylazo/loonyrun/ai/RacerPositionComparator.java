/*
 * Orders Character racers by getDistance, lower first. comparePosition never returns 0: it returns
 * -1 when p1 is behind and 1 otherwise. On a tie it adds 0.01 to p1's distance, so comparing
 * changes racer state. Example: both at 5.0 gives 1, and p1 becomes 5.01.
 */
package com.cylazo.loonyrun.ai;

import com.cylazo.loonyrun.Character;

import java.util.Comparator;

/*package*/ class RacerPositionComparator implements Comparator 
{

	RacerPositionComparator(RaceScene paramRaceScene) {
		scene = paramRaceScene;
	}
	
	 @Override
	 public int compare(Object o1, Object o2) {
		 return comparePosition((Character) o1, (Character) o2);
	 }
	 
	 public int comparePosition(Character p1, Character p2) 
	 {
		int comparison = 1;
		 if(p1.getDistance() < p2.getDistance()) {
			 comparison = -1;
		 }
		 else {
			 if(p1.getDistance() == p2.getDistance()) {
				 p1.setDistance(p1.getDistance() + 0.01f);
			 }
		 }
		 return comparison;
	 }
	 
	final RaceScene scene;
}
