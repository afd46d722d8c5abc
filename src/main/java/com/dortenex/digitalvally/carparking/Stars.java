package com.dortenex.digitalvally.carparking;

/**
 * One stored record per level: its star count and a first-time flag.
 */
public class Stars {
	
 
     // fields
    int Level_id;
    int Star_no;
    int FirstTime;
     
     
    // Empty constructor
    public Stars(){
         
    }
    public Stars( int firsttime) {
		super();
		FirstTime = firsttime;
	}
   
 	// constructor
    public Stars(int Level_id, int Star_no, int firsttime){
        this.Level_id = Level_id;
        this.Star_no = Star_no;
        this.FirstTime = firsttime;
    }
     
    // constructor
    public Stars(int Level_id, int star){
        this.Star_no = star;
        this.Level_id = Level_id;
    }
    
    // getting ID
    public int getID(){
        return this.Level_id;
    }
     
    // setting id
    public void setID(int Level_id){
        this.Level_id = Level_id;
    }
     
    // getting number of stars
    public int getnoofstars(){
        return this.Star_no;
    }
     
    // setting number of stars
    public void setnoofstars(int starno){
        this.Star_no = starno;
    }
    
    // getting first time flag
    public int getFirsttime(){
        return this.FirstTime;
    }
     
    // setting first time flag
    public void setFirsttime(int firsttime){
        this.FirstTime = firsttime;
    }

}
