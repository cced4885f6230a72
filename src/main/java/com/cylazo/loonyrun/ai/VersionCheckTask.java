/*
 * Phase step whose prepare reads the server's version string into serverVersionName and compares
 * it with the hard-coded local version. Only the major and minor numbers are compared. When the
 * server is ahead, the owner's incompatible dialog is shown. finish only logs completion.
 */
package com.cylazo.loonyrun.ai;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.andengine.f.e.a_2;

import com.cylazo.loonyrun.util.Phase;

	class VersionCheckTask implements Phase{
		
		final MainMenuScene owner;

		
		VersionCheckTask(MainMenuScene owner){
			this.owner=owner;
		}
		@Override
		public void prepare(){
			//obtenemos la versión del juego y la comparamos con la local
			try {
				URL versionURL = new URL("http://www.studio.example/rungameversion"); 
				URLConnection conn = versionURL.openConnection(); 
				InputStream is = conn.getInputStream(); 
				InputStreamReader isr = new InputStreamReader(is);
				BufferedReader br = new BufferedReader(isr);
				owner.serverVersionName = br.readLine(); 
				br.close();
				a_2.e("Testing", "Versión servidor: "+owner.serverVersionName);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Null means the read failed or found no line. A string shorter than two characters
			// also skips the comparison.
			if(owner.serverVersionName!=null&&owner.serverVersionName.length()>=2){
				//si el servidor proporcionado devuelve algo legitimo
				a_2.e("Testing", "Versión local: 1.5.2 y versión servidor: "+owner.serverVersionName);
				StringTokenizer localVersion = new StringTokenizer("1.5.2", ".");
				StringTokenizer serverVersion = new StringTokenizer(owner.serverVersionName,".");
				try{
					// Example with local 1.5.2: server 2.0 gives 1 < 2, incompatible; 1.6.1 has
					// equal majors and 5 < 6, incompatible; 1.5.9 and 1.4 pass, because the third
					// number is never compared.
					int localMajor = Integer.parseInt(localVersion.nextToken()), serverMajor = Integer.parseInt(serverVersion.nextToken());
					if(localMajor<serverMajor){
						a_2.e("Testing", "Incompatible 1");
						owner.showIncompatibleDialog();
					}else if(localMajor==serverMajor&&Integer.parseInt(localVersion.nextToken())<Integer.parseInt(serverVersion.nextToken())){
						a_2.e("Testing", "Incompatible 2");
						owner.showIncompatibleDialog();
					}
				}catch(NoSuchElementException e){	
					// Reached when the server string runs out of tokens, e.g. "1.", which has an
					// equal major and no minor; this is also treated as incompatible.
					a_2.e("Testing", "Incompatible inconsistente");
					owner.showIncompatibleDialog();
				}catch(NumberFormatException e){
					// A non-numeric part, e.g. 1.x, is only logged and no dialog appears.
					a_2.e("Testing", "Versión servidor no numérica");
				}
			}
		}
		@Override
		public void finish(){
			a_2.e("Testing", "checkVersion completado");
		}
	};
