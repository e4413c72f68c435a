/*
 * The shared cache of images by path that ImageHolder fills, and the loader that reads an image
 * resource at its own size or scaled with GameUtils.scaleImage.
 */
package com.garlevel.util;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public final class ImageCache {
	
	private static ImageCache instance=new ImageCache();
	private Hashtable images=new Hashtable();
	
	public static ImageCache getInstance(){
		return instance;
	}
	
	public final void putImage(String path,Image image){
		// CLDC's Hashtable refuses null values, so a null image leaves the path with no image
		if(image==null){
			images.remove(path);
		}else{
			images.put(path, image);
		}
	}
	
	public final Image getImage(String path){
		return (Image)images.get(path);
	}
	
	public static Image loadImage(String path,int width,int height){
		try{
			Image image=Image.createImage(path);
			if(width==-1 && height==-1){
				return image;
			}
			// a side given as -1 keeps the image's proportion
			if(width==-1){
				width=(image.getWidth()*height)/image.getHeight();
			}
			if(height==-1){
				height=(image.getHeight()*width)/image.getWidth();
			}
			return GameUtils.scaleImage(image, width, height);
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}

}
