/*
 * Runnable that opens the owning scene's contact dialog through showContactDialog.
 */
package com.cylazo.loonyrun.ai;

class ShowScoresTask implements Runnable{
			final ShowScoresButton owner;

		
			ShowScoresTask(ShowScoresButton owner){
				this.owner=owner;
			}
			
		@Override
		public void run(){
			owner.owner.showContactDialog();
			return;
		}
	};
