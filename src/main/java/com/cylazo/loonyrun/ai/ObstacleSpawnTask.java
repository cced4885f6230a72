/*
 * Adds one map object of the given type and rectangle to the race. The task first blocks until
 * race.scene.am() reaches 6. It then dispatches on type to exactly one RaceScene builder, passing
 * left, top, width and height, plus the properties map for most types.
 */
package com.cylazo.loonyrun.ai;

import java.util.HashMap;

@SuppressWarnings("rawtypes")
class ObstacleSpawnTask implements Runnable{

	final RaceScene race;
	private final String type;
	private final int left;
	private final int top;
	private final int width;
	private final int height;
	private final HashMap properties;
	
	ObstacleSpawnTask(RaceScene race, String type, int left, int top, int width, int height, HashMap properties){
		this.race = race;
		this.type = type;
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
		this.properties = properties;
	}
	
	@Override
	public void run() {
		// Each pass waits up to 100 ms on this task's own monitor. An interrupt is only logged and
		// the polling goes on, so the method moves past this loop only once am() is 6 or more.
		while (race.scene.am() < 6) {
			try {
				synchronized (this) {
					wait(100L);
				}
			} catch (InterruptedException e) {
				org.andengine.f.e.a_2.e("Testing", e);
			}
		}
		{
			// Matching is exact and case-sensitive. A null type throws, and an unknown type spawns
			// nothing. "mortallineal" reuses addMovingPlatform with true, while "platafmovil"
			// passes false.
			if(type.equals("wall")){
				race.addWall(left,top,width,height,properties);
			}else if(type.equals("abismo")){
				race.addAbyss(left,top,width,height,properties);
			}else if(type.equals("mortalestatico")){
				race.addDeadlyBlock(left,top,width,height,properties);
			}else if(type.equals("slower")){
				// "slower" and "faster" share addSpeedRow, and only the boolean differs: false for
				// slower, true for faster.
				race.addSpeedRow(false,left,top,width,height,properties);
			}else if(type.equals("faster")){
				race.addSpeedRow(true,left,top,width,height,properties);
			}else if(type.equals("caja")){
				// "caja" goes to addAiBox, which takes the same rectangle and properties as the
				// other builders.
				race.addAiBox(left,top,width,height,properties);
			}else if(type.equals("platafmovil")){
				race.addMovingPlatform(false,left,top,width,height,properties);
			}else if(type.equals("muelle")){
				race.addSpring(left,top,width,height,properties);
			}else if(type.equals("trampilla")){
				race.addTrapdoor(left,top,width,height,properties);
			}else if(type.equals("mortalcircular")){
				race.addSpinningBar(left,top,width,height,properties);
			}else if(type.equals("mortallineal")){
				race.addMovingPlatform(true,left,top,width,height,properties);
			}else if(type.equals("escalera")){
				race.addLadder(left,top,width,height,properties);
			}else if(type.equals("esteticoanimado")){
				race.addBanner(left,top,width,height,properties);
			}else if(type.equals("meta")){
				// "meta" places the finish line. Its rectangle and properties go unchanged to
				// addFinishLine.
				race.addFinishLine(left,top,width,height,properties);
			}else if(type.equals("inicio")){
				race.addStartPosition(left,top,width,height);
			}else if(type.equals("podio1")){
				// podio1 to podio4 all call setPodiumPosition and differ only in the last argument.
				// "inicio" and "coin" get no properties.
				race.setPodiumPosition(left,top,width,height,1);
			}else if(type.equals("podio2")){
				race.setPodiumPosition(left,top,width,height,2);
			}else if(type.equals("podio3")){
				race.setPodiumPosition(left,top,width,height,3);
			}else if(type.equals("podio4")){
				race.setPodiumPosition(left,top,width,height,4);
			}else if(type.equals("coin")){
				race.addPickup(left,top,width,height);
			}else if(type.equals("ai")){
				// "ai" is the last type checked. A type that falls through every branch makes
				// run() return without adding anything.
				race.addAiZone(left,top,width,height,properties);
			}
		}
	}
}
