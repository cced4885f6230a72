/*
 * Runnable that calls bp() on the settingsLayer it reaches through its button's owner.
 */
package com.cylazo.loonyrun.ai;

class ResetProgressTask implements Runnable{
	
		
		final ResetProgressButton owner;

		
		ResetProgressTask(ResetProgressButton owner){
			this.owner=owner;
		}


		@Override
		public void run(){
			owner.owner.settingsLayer.bp();
			return;
		}
	};
