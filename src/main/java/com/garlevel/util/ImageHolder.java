/*
 * Keeps a path into the shared ImageCache and fills that cache entry on demand. load() registers
 * the path with a null image, applyScale() reads the file only while the entry is still empty, and
 * getImage() throws until an image is stored, so applyScale must run after load and before
 * getImage.
 */
package com.garlevel.util;

import javax.microedition.lcdui.Image;

public final class ImageHolder {
	
	private String imagePath;
	private byte scaleMode;
	
	public ImageHolder(String imagePath,byte scaleMode){
		this.imagePath=imagePath;
		this.scaleMode=scaleMode;
	}
	
	public final void load(){
		ImageCache.getInstance().putImage(imagePath, null);
	}
	
	public final Image getImage(){
		
		// Fails fast with a RuntimeException naming the path instead of handing callers a null
		// image.
		if(ImageCache.getInstance().getImage(imagePath)==null){
			throw new RuntimeException("Exception: Please load the image: "+imagePath);
		}
		
		
		return ImageCache.getInstance().getImage(imagePath);
	}
	
	public final void applyScale(){
		
		// only images that are not loaded yet are read
		if(ImageCache.getInstance().getImage(imagePath)!=null)
			return;
		
		switch(scaleMode){
			case 0:{
				// original size
				ImageCache.getInstance().putImage(imagePath, ImageCache.loadImage(imagePath, -1, -1) );
				break;
			}
			case 1:{
				// scaled to the width
				ImageCache.getInstance().putImage(imagePath, ImageCache.loadImage(imagePath, 640,	-1) );
				break;
			}
			case 2:{
				// scaled to the height
				ImageCache.getInstance().putImage(imagePath, ImageCache.loadImage(imagePath, -1, 360) );
				break;
			}
			case 3:{
				// scaled to width and height
				ImageCache.getInstance().putImage(imagePath, ImageCache.loadImage(imagePath, 640,360) );
				break;
			}
			default:{
				
			}
		}
	}

}
