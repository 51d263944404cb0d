package com.misalin.eye.lens;

/*
* Class Name: ScalingUtilities
* Description: this class provide utility to manage scaling of bitmap
*
*/
public class ScalingUtilities {


	/*
	 * Enum Name: ScalingLogic
	 * extends:Enum<ScalingLogic>
	 * Description: It is used to enumerate the Scaling technique You Use Case 
	 * Like a Croping 
	 * inside: CROP,FIT 
	 *
	 */
	public enum ScalingLogic {
		/**
		 * CROP trims the source to the target aspect; FIT shrinks the target to the source aspect.
		 */
		CROP, FIT
	}

	
}
