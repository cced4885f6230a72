/*
 * Phase step whose prepare fetches the first line of a remote text file into the owner's
 * updatePackageName; finish only logs that value. Connecting and reading each time out after 10
 * seconds. Any exception is logged, and the field keeps its earlier value.
 */
package com.cylazo.loonyrun.ai;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;

import org.andengine.f.e.a_2;

import com.cylazo.loonyrun.util.Phase;

class UpdatePackageFetcher implements Phase{
	
	final MainMenuScene owner;

	UpdatePackageFetcher(MainMenuScene owner){
		this.owner=owner;
	}

	@Override
	public void prepare(){
		//obtenemos el nombre del paquete Google Play para actualizaciones
		try {
			URL packageURL = new URL("http://www.studio.example/loonyrunupdatepkg.txt");
			URLConnection connection = packageURL.openConnection();
			// Each timeout is in milliseconds, so a dead server stalls prepare for about 10 s per
			// stage, at most about 20 s.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			InputStream is = connection.getInputStream();
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			// readLine returns null for an empty response, and that null is then stored.
			owner.updatePackageName = br.readLine();
			br.close();
		} catch (MalformedURLException e) {
			a_2.e("Testing", e);
		} catch (SocketTimeoutException e) {
			a_2.e("Testing", e);
		} catch (IOException e) {
			a_2.e("Testing", e);
		}
	}

	@Override
	public void finish(){
		a_2.e("Testing", "Obtenido Package para actualizar: "+owner.updatePackageName);
	}
};
