package com.cylazo.loonyrun.ai;

import java.util.HashMap;

/**
 * Spawns one map object of the given type once race.scene.am() reaches 6.
 */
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
		// Blocks this thread, waking at least every 100 ms. Interruption is logged and the loop
		// keeps waiting, so it never ends before am() reaches 6.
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
			// nothing. "mortallineal" reuses spawnMovingPlatform with true, while "platafmovil"
			// passes false.
			if(type.equals("wall")){
				race.spawnWall(left,top,width,height,properties);
			}else if(type.equals("abismo")){
				race.spawnAbyss(left,top,width,height,properties);
			}else if(type.equals("mortalestatico")){
				race.spawnStaticDeath(left,top,width,height,properties);
			}else if(type.equals("slower")){
				race.spawnSpeedPad(false,left,top,width,height,properties);
			}else if(type.equals("faster")){
				race.spawnSpeedPad(true,left,top,width,height,properties);
			}else if(type.equals("caja")){
				race.spawnCrate(left,top,width,height,properties);
			}else if(type.equals("platafmovil")){
				race.spawnMovingPlatform(false,left,top,width,height,properties);
			}else if(type.equals("muelle")){
				race.spawnSpring(left,top,width,height,properties);
			}else if(type.equals("trampilla")){
				race.spawnTrapdoor(left,top,width,height,properties);
			}else if(type.equals("mortalcircular")){
				race.spawnCircularDeath(left,top,width,height,properties);
			}else if(type.equals("mortallineal")){
				race.spawnMovingPlatform(true,left,top,width,height,properties);
			}else if(type.equals("escalera")){
				race.spawnLadder(left,top,width,height,properties);
			}else if(type.equals("esteticoanimado")){
				race.spawnAnimatedDecor(left,top,width,height,properties);
			}else if(type.equals("meta")){
				race.spawnFinish(left,top,width,height,properties);
			}else if(type.equals("inicio")){
				race.spawnStart(left,top,width,height);
			}else if(type.equals("podio1")){
				// podio1 to podio4 all call spawnPodium1 and differ only in the last argument.
				// "inicio" and "coin" get no properties.
				race.spawnPodium1(left,top,width,height,1);
			}else if(type.equals("podio2")){
				race.spawnPodium1(left,top,width,height,2);
			}else if(type.equals("podio3")){
				race.spawnPodium1(left,top,width,height,3);
			}else if(type.equals("podio4")){
				race.spawnPodium1(left,top,width,height,4);
			}else if(type.equals("coin")){
				race.spawnCoin(left,top,width,height);
			}else if(type.equals("ai")){
				race.spawnAi(left,top,width,height,properties);
			}
		}
	}
}
