/*
 * Draws a bifurcation diagram of the iteration x → x + k·x·(1−x) and related two-step variants in
 * Processing, one screen column per frame. Each draw() call maps the column counter xzaehler to a
 * parameter k, iterates the selected function from a start population, and plots the later
 * iterates above that column. GFracParameter holds the world rectangle, the derived screen scales
 * and a history of rectangles. GFracControl draws the bottom panel and the axes. Mouse clicks pick
 * a new world rectangle, and double clicks either apply it or step back through the history.
 */
import processing.core.PApplet;
import processing.core.PFont;

/**
 * Processing calls setup() once, then draw() repeatedly, and mouseClicked() on clicks, all on the
 * sketch's thread.
 */
public class Feigenbaum02 extends PApplet {


	//Main Object
	GFracControl control = null;
	GFracParameter param = null;

	
	//calculate the funcitons
	String fFunction = null;
	/**
	 * Requested rate, set high so that columns are drawn about as fast as the machine allows.
	 */
	int framerate = 10000;
	
	//some nice informtions
	int runs = 0;
	
	//reolge oder counter for k faktor
	float xzaehler=0;
	/**
	 * Parameter for the current column, recomputed from xzaehler on every frame while normalMode
	 * is true.
	 */
	float k=0;
	float population = 0;
	
	
	/**
	 * False from the first left click until reinit(); while false, draw() computes and plots
	 * nothing, so the sweep pauses.
	 */
	boolean normalMode=true;
	
	/**
	 * These flags make only the first left click and the first following right click record a
	 * corner; reinit() re-arms both.
	 */
	boolean clickfirstL=true;
	boolean clickfirstR=true;
	
	//for storing new values
	float newxl=0;
	/**
	 * World corner taken from the left click, kept until the right click writes it into param.
	 */
	float newyo=0;
	
	//Array to store the previus value
	float[] nMinusOnePopulation= new float[1000];
	/**
	 * Both arrays are indexed by iteration number, so setIterationszahl caps the count at their
	 * length of 1000.
	 */
	float[] nMinusTwoPopulation= new float[1000];
	
	
	/**
	 * The order matters: param must exist before control, whose constructor reads its offset, and
	 * param.init() must run after setControlHeight so the scales use the panel height.
	 */
	public void setup() {

		//init screen
		size(820, 670);
		
		//set framerate
		frameRate(framerate);
	
		//Background 
		background(0);
		
		//create Object for
		param = new GFracParameter(-1.0f, 3.2f, -1.0f,  2);
		// Created after size(), so both objects capture the 820×670 window in their own width and
		// height fields.
		control = new GFracControl(param);

		//initalize
		//first call instance methode belong to class...
		param.setControlHeight(control.getControlHeight());
		
		param.setIterationszahl(200);
		param.setInvisibleIterationszahl(10);
		// With a start of 0, modes 1 and 2 stay at exactly 0 for every k, so the first sweep plots
		// along y = 0; the start moves up by the increment after each sweep.
		param.setStartPopulation(0.0f);
		
		//call init methode
		param.init();
		
		param.debugOutput();
		

		// drawRunInformation redraws the panel itself, so this first panel draw is immediately
		// covered.
		control.drawFeigenbaumControl();
		control.drawRunInformation(0);
		
		//draw the axes of the world coordinate system
		control.drawCoordinates(param.getXl(),param.getXr(), param.getYu(), param.getYo());

		
		//Set some values
		fFunction = "1";
		// intern() returns the canonical String, which lets the == comparisons in draw() match the
		// literals "1" to "5"; any other value plots nothing.
		if(args != null && args.length > 0) fFunction = args[0].intern();
		
	}


	


	/**
	 * Computes and plots exactly one column per call, then advances the column counter.
	 */
	public void draw(){
		
		//Main Loop
		
		//change the k Value along the xZaehler
		if(normalMode){
		// Example with the setup values: valuesPerPixel is 4.2/800 = 0.00525, so column 200 gives
		// k = −1 + 1.05 = 0.05.
		k = param.getXl()+xzaehler* param.getValuesPerPixel();
		
		//start with the configured start population
		population = param.getStartPopulation();
		// Only index 0 is cleared; the other entries keep what the previous column stored at the
		// same index.
		nMinusTwoPopulation[0] = 0;
		nMinusOnePopulation[0] = 0;
		

		//select the function to call
		if(fFunction=="1")drawFeigenbaumSimple();
		if(fFunction=="2")drawFeigenbaumOne();
		if(fFunction=="3")drawFeigenbaumTwo();
		// Modes 4 and 5 set the hidden-iteration count to 0 for the rest of the run, so every
		// iterate is plotted.
		if(fFunction=="4"){
			param.setInvisibleIterationszahl(0);
			drawFeigenbaumAtractor();
		}
		if(fFunction=="5"){
			param.setInvisibleIterationszahl(0);
			drawParableIteration();
		}
			
		
		//some action after we reach the right screen...		
		if(xzaehler > param.getViewWidth()){
			// Runs once the counter passes view_width (800). It restarts at 0 and is then
			// incremented to 1, so later sweeps start at column 1.
			xzaehler = 0;
			//set a new random color...
			setRandomColor();
			//set the next start point
			param.setStartPopulation(param.getStartPopulation()  + param.getIncrementPopulation());
			// Counts completed sweeps; each sweep uses a new colour and a start population raised
			// by the increment (0.1 by default).
			runs++;
			control.drawRunInformation(runs);
		}
		
		//increment
		xzaehler++;
		
		}
	}//end main loop
	
	
	

	/**
	 * Plots the plain map: iterations 0 to invisible_iterations are skipped, so with 200 and 10,
	 * iterates 11 to 199 appear above the column.
	 */
	public void drawFeigenbaumSimple(){
	
		for(int i =0;i<param.getIterationszahl();i++){
			
			//feigenbaum function	
			population = funcFG01(population,k);
			
			//safe the population
			nMinusTwoPopulation[i]=nMinusOnePopulation[i];
			// nMinusTwoPopulation[i] receives what index i held for the previous column before it
			// is overwritten.
			nMinusOnePopulation[i]=population;
			
			//plot the poins
			if(i>(param.getInvisibleIterationszahl()))drawRealPoint(k,population,xzaehler);
		}
		
	}
	
			
		
		
	
	/**
	 * funcFG02 takes the current value and one older value, so the first two steps need their own
	 * argument choices.
	 */
	public void drawFeigenbaumOne(){
	
		for(int i =0;i<param.getIterationszahl();i++){
			
			// Step 0 uses 0 as the older value; at step 1 both arguments equal the step-0 result,
			// since nMinusOnePopulation[0] was just set to population.
			if(i==0){	
				//feigenbaum function	
				population = funcFG02(population,k,0);
			}else if(i==1){	
				//feigenbaum function	
				population = funcFG02(nMinusOnePopulation[i-1],k,population);	
			}else{
				//feigenbaum function	
				population = funcFG02(nMinusTwoPopulation[i-1],k,nMinusOnePopulation[i-1]);	
			}
			//safe the population
			nMinusTwoPopulation[i]=nMinusOnePopulation[i];
			// From step 2 on, the first argument comes from nMinusTwoPopulation[i-1] and the
			// second from this column's result at i-1.
			nMinusOnePopulation[i]=population;
			
			//plot the poins
			if(i>(param.getInvisibleIterationszahl()))drawRealPoint(k,population,xzaehler);
		}		
	}
	
	
	/**
	 * Same scheme as drawFeigenbaumOne but with funcFG03, whose first term uses cos(n) in place of
	 * n.
	 */
	public void drawFeigenbaumTwo(){
		
		for(int i =0;i<param.getIterationszahl();i++){
			
			if(i==0){	
				//feigenbaum function	
				population = funcFG03(population,k,0);
			}else if(i==1){	
				//feigenbaum function	
				population = funcFG03(nMinusOnePopulation[i-1],k,population);	
			}else{
				//feigenbaum function	
				population = funcFG03(nMinusTwoPopulation[i-1],k,nMinusOnePopulation[i-1]);	
			}
			
			//safe the population
			nMinusTwoPopulation[i]=nMinusOnePopulation[i];
			nMinusOnePopulation[i]=population;
			
			//plot the poins
			if(i>(param.getInvisibleIterationszahl()))drawRealPoint(k,population,xzaehler);
		}
	}
	
	/**
	 * Plots the return map, the points (x, f(x)) for the current k, placed by world coordinates
	 * (offset −1) rather than by column, so each frame adds a curve for the next k.
	 */
	public void drawFeigenbaumAtractor(){
		
		
		for(int i =0;i<param.getIterationszahl();i++){
			
			
			
			// Both branches do the same work; at i = 0, i > invisible_iterations is false even
			// when that count is 0, so the first iterate is not plotted.
			if(i==0){	
				
				//feigenbaum function	
				population = funcFG01(population,k);
				//plot the poins
				if(i>(param.getInvisibleIterationszahl()))drawRealPoint(population,funcFG01(population,k),-1);
				
			}else{
				//feigenbaum function	
				population = funcFG01(population,k);
				
				//plot the poins
				if(i>(param.getInvisibleIterationszahl()))drawRealPoint(population,funcFG01(population,k),-1);

			}
			
			//safe the population
			nMinusTwoPopulation[i]=nMinusOnePopulation[i];
			nMinusOnePopulation[i]=population;
			
			
		}
	}
	  
	
	
	/**
	 * Draws the orbit for the current k as vertical segments at x = k, starting from the value k
	 * itself.
	 */
	public void drawParableIteration(){
		
		
		
		float n = k;
		
		
		// The point uses column xzaehler while the lines map k through xsScale; the two agree
		// because k − xl equals xzaehler × valuesPerPixel.
		drawRealPoint(k,n,xzaehler);
		
		n = n + k * (n * (1 - n));
		
		drawRealPoint(k,n,xzaehler);
		
				for(int i =0;i<param.getIterationszahl();i++){
				
				
				
					  // Same formula as funcFG01, written inline.
					  n = n + k * (n * (1 - n));
					  
					  //it is the first time 
					  if(i==0)drawRealLine(k,0,k,n);
					  else	  drawRealLine(k,n,k,k);
					  
					  nMinusOnePopulation[i]=population;
			
						
				}

		 
	}
		
	//feigenbaum function
	public float funcFG01(float n,float k){
		// Example: n = 0.5 and k = 2 give 0.5 + 2 × 0.25 = 1.0; n = 0 stays 0 for any k.
		float fx=0;
		
		//Main formular
		fx = n+k*(n*(1-n));
	
		
		return fx;
	}
	
	//feigenbaum function
	public float funcFG02(float n,float k, float nMinusTwo){
		// Has the form of a two-step Adams–Bashforth step of size k for f(x) = x(1−x): n + k/2 ×
		// (3f(n) − f(older)).
		float fx=0;
		
		//new Formular for meantime :)
		fx = n+0.5f*k*(3*n*(1-n) - (nMinusTwo*(1-nMinusTwo))) ;
		
	
		return fx;
	}
	
	/**
	 * Unlike funcFG02, n = 0 does not stay fixed: with an older value of 0 it returns 1.5k.
	 */
	public float funcFG03(float n,float k, float nMinusTwo){
		float fx=0;
		
		//new Formular for meantime :)
		fx = n+0.5f*k*(3*(float)Math.cos(n)*(1-n) - (nMinusTwo*(1-nMinusTwo))) ;
		
	
		return fx;
	}
	
	//new trafo function from xy to ysxys
	public void drawRealPoint(float xw,float yw,float xzählerOffset){
		
	
		// Example with the setup scales (ysu 600, yso 10, ysScale 200, yu −1): yw = 0 maps to 600
		// − 200 + 10 = 410, the height where drawCoordinates draws the x axis.
		float lastxs;
		float lastys;
		
		
		
		// A negative offset means xw is placed through the world scale; otherwise the column
		// counter itself, shifted by the left margin, is the x position.
		if(xzählerOffset < 0){
			lastxs = (xw-param.getXl())*param.getXsScale() + param.getXsl();	
		}else{
		 lastxs = xzählerOffset   + param.getXsl(); 
		}
			
		lastys = param.getYsu()-(yw-param.getYu())*param.getYsScale()+param.getYso();
		
		
		// Only the bottom is clipped: screen y must be above 600, so values up to yu + 10/ysScale
		// (−0.95 here) are dropped, while values above yo are passed to point().
		if(lastys < param.getYsu()){
			point((int)lastxs, (int)lastys );
		}
		
	}
	
	
	/**
	 * Maps both ends with the same formulas as drawRealPoint and draws the segment without
	 * clipping.
	 */
	public void drawRealLine(float xw,float yw,float xww,float yww){

		float lastx;
		float lasty;
		
		float curentx;
		float curenty;
		
		
			lastx = param.getXsScale()* (xw-param.getXl()) + param.getXsl();
			curentx = param.getXsScale()* (xww-param.getXl()) + param.getXsl();
			
	
		
		
		lasty = param.getYsu()-(yw- param.getYu())* param.getYsScale()+ param.getYso();
		curenty =param.getYsu()-(yww- param.getYu())* param.getYsScale()+ param.getYso();

		
		
		line(lastx,lasty,curentx,curenty);
		
}
	
	/**
	 * Left-margin pixels (xs ≤ offset) all return xl; the result is truncated to three decimals by
	 * round3.
	 */
	public float getXwFromXs(int xs){
				
		float xw =0;
		float xsScale =  param.getXsScale();
		
		if( xs <= param.getOffset()){
			xw = param.getXl();
		
			
		}else{
			// xw = xl + (xs - xsl)/xsScale, the inverse of drawRealPoint. mouseX 200 gives
			// -1 + 190/190.48, about -0.002.
			xw = ((( (xsScale * param.getXl()) - param.getXsl()) + xs)/xsScale);
			
		}
		xw = round3(xw);
		return xw;
	}
	
	/**
	 * Pixels at or below the drawing area's bottom (ys ≥ 600) return yu.
	 */
	public float getYwFromYs(int ys){
				
		float yw =0;
		float ysScale =  param.getYsScale();
		
		if( ys >= param.getViewHeight()){
			yw = param.getYu();
		
			
		}else{
			
			// Equals yu + (ysu + yso − ys)/ysScale, the inverse of drawRealPoint's y mapping; ys =
			// 410 gives −1 + 200/200 = 0.
			yw = (((  param.getYsu() -ys+ param.getYso())+(ysScale *  param.getYu()))/ysScale);
			
		}
		yw = round3(yw);
		return yw;
	}
	
	
	/**
	 * Truncates toward zero rather than rounding: 1.23456 → 1.234 and −0.0026 → −0.002. The int
	 * cast saturates for magnitudes beyond about 2.1 million, and NaN becomes 0.
	 */
	public float round3(float x){
		x =  (int)(x*1000);
		return x/1000;
	}
	
	/**
	 * Math.random() is below 1, so each channel falls in 0..254.
	 */
	public void setRandomColor(){
		stroke((int)(Math.random()*255),(int)(Math.random()*255),(int)(Math.random()*255));
	}
	
	/**
	 * Applies the current world rectangle: init() recomputes the scales and pushes the rectangle
	 * onto the history, then the panel and axes are redrawn and the sweep restarts.
	 */
	public void reinit(){
		// Does nothing while the counter is 0, such as right after a sweep wraps, before its
		// increment.
		if(xzaehler != 0){
			//Background Black
			background(0);
	
			//call init methode for parameter
			param.init();
			
			//Debug for parameter
			param.debugOutput();
			
	
			//produce rectangele und lables
			control.drawFeigenbaumControl();
			// Draws the panel over the one just drawn, adding the run count 0.
			control.drawRunInformation(0);
			control.drawCoordinates(param.getXl(),param.getXr(), param.getYu(), param.getYo());
			// Later sweeps after a reinit start at 0.5 rather than the 0 used in setup.
			param.setStartPopulation(0.5f);
			
			xzaehler = 0;
			
			normalMode=true;
			clickfirstL=true;
			clickfirstR=true;
			
		}
	}
	
	/**
	 * The drawing area ends at y = 670 − 60 − 10 = 600; a click exactly on 600 matches neither
	 * area.
	 */
	public void mouseClicked(){
	
				
		//only work in the drawing area
		if(mouseY <(height-control.getControlHeight()-param.getOffset())){
					
			//only left mouse...
			if(mouseButton == LEFT){
				
				// Left click marks the upper-left corner, right click the lower-right, and a
				// double click applies them through reinit().
				normalMode = false;
				
				if(clickfirstL){
					
					clickfirstL=false;
					
					//get returntypes
					  newxl=getXwFromXs(mouseX);
					  System.out.println("-- xw ::"+newxl +" -  from xs ::"+(mouseX-param.getOffset()));
					  newyo= getYwFromYs(mouseY);
					  System.out.println("-- yw ::"+newyo +" -  from ys ::"+mouseY);
					  
					  fill(255);
					  rect(mouseX,mouseY,3,30);
					  rect(mouseX,mouseY,30,2);
					  					  
					  
					  control.drawText(100, 100, "Use right mouse click to set upper Corner");
					  //next use another point with right mouseclick
					  
					 
				}
						
			}else{
				
				//right mouse
				if(mouseButton == RIGHT && normalMode == false && clickfirstR){
					
					// The new bounds are stored in param but take effect only when init() runs in
					// reinit().
					clickfirstR=false;
					//get returntypes
					 float newxr=getXwFromXs(mouseX);
					System.out.println("-- xw ::"+newxr +" -  from xs ::"+ mouseX);
					 float newyu= getYwFromYs(mouseY);
					System.out.println("-- yw ::"+newyu +" -  from ys ::"+mouseY);
					
					//set new comord (coorinate) system
					param.setXl(newxl);
					// No order check is done here; if the right click lies left of or above the
					// left one, drawCoordinates only prints a warning.
					param.setYo(newyo);
					param.setXr(newxr);
					param.setYu(newyu);
					
					//produce :::
					  fill(255);
					  rect(mouseX,mouseY-30,2,30);
					  rect(mouseX,mouseY,2,2);
					  rect(mouseX-30,mouseY,30,2);
					  
					  
				}
				
			}
			
			//double click action -> reinitalize
			if(mouseEvent.getClickCount()==2){
				// The second click of a double click arrives with count 2; with clickfirstL
				// already false it only reaches this reinit.
				reinit();
				xzaehler = 0;
			}
		}
		
		//only work in the control area
		
		if(mouseY >(height-control.getControlHeight()-param.getOffset())){
				
				//double click  -paramAction -> reinitalize
				if(mouseEvent.getClickCount()==2){
					// Steps the world rectangle back one level before reinit() pushes it again.
					param.setToOrig();
					reinit();
					xzaehler = 0;
				}
			
		}
		
			
		
	}
	
	
	public void mousePressed(){
	
	}
	
	public void mouseReleased(){
	
	}
	public void mouseMoved(){
	
	}
	public void mouseDragged(){
	
	}
	
	
	
	
	/**
	 * Draws the information panel under the plot and the coordinate axes, reading values from the
	 * shared GFracParameter.
	 */
	public class GFracControl{
	
		int screen_width=0;
		int screen_height=0;
		/**
		 * Overwritten by nothing in the shown code; setup copies this 60 into param, so both
		 * objects share the same panel height.
		 */
		int controlheight = 60;
		int offset = 10;
		PFont font; 
		
		//just for information
		GFracParameter param = null;
		
		/**
		 * createFont falls back to a default font if the named one is not installed.
		 */
		GFracControl(GFracParameter param){
			this.screen_width = width;
			this.screen_height = height;
			
			this.param = param;
			
			//Font stuff for text
			//Use font with name please specify and size
			font = createFont("Courier New",10,false);
			
			setOffset(this.param.getOffset());
			
		}
		
	
		public void drawFeigenbaumControl(){
			
			fill(200,180,100);
			rect(0,screen_height-controlheight,screen_width ,controlheight);
			
	
			int offset_row =this.offset;
			// Rows start 14 pixels below the panel top (624) and step 14 pixels, giving four lines
			// in the 60-pixel panel.
			int offset_rowB = screen_height-controlheight+14;
			
			//column 01
			drawText(offset_row,offset_rowB,"X min :: "+round(param.getXl()));
			offset_rowB += 14;
			drawText(offset_row,offset_rowB,"X max :: "+round(param.getXr()));
			offset_rowB += 14;
			drawText(offset_row,offset_rowB,"Y min :: "+round(param.getYu()));
			offset_rowB += 14;
			drawText(offset_row,offset_rowB,"Y max :: "+round(param.getYo()));
			
			//reset parameters
			offset_rowB = screen_height-controlheight+14;
			offset_row = 140;
			
			//column02
			drawText(offset_row,offset_rowB,"Iteration        :: "+param.getIterationszahl());
			offset_rowB += 14;
			drawText(offset_row,offset_rowB,"Invisible Iter.  :: "+param.getInvisibleIterationszahl());
			offset_rowB += 14;
			drawText(offset_row,offset_rowB,"Population Start :: "+round(param.getStartPopulation()));
			offset_rowB += 14;
			drawText(offset_row,offset_rowB,"Population Incr. :: "+param.getIncrementPopulation());
			offset_rowB += 14;
	
		}		
		
		/**
		 * Repaints the whole panel first so the previous run's text is covered, then writes at x =
		 * 700.
		 */
		public void drawRunInformation(int run){
			
			drawFeigenbaumControl();
			
			//first line
			int offset_row = screen_width-120;
			int offset_rowB = screen_height-controlheight+14;
			
			//column 02
			drawText(offset_row,offset_rowB,"Runs       :: "+run);
			offset_rowB += 14;
			drawText(offset_row,offset_rowB,"Population :: "+round(param.getStartPopulation()));
			
		}
		
	
		/**
		 * Sets the fill colour as a side effect, and that colour stays in force for later rect and
		 * ellipse calls.
		 */
		public void drawText(float x,float y,String sentence ){
			
			//Extra Font settin...
			textFont(font,10);
			fill(200,0,100);
			text(sentence, x, y);
		
		}
	
	
		
		/**
		 * Computes its own scales from the given bounds instead of using param's, and sets the
		 * stroke colour that plotting keeps until setRandomColor runs.
		 */
		public void drawCoordinates(float xl, float xr, float yu, float yo){
				
			float scalex = 0;
			float scaley = 0;
		
			// Reversed bounds are only reported; drawing continues with a negative scale.
			if(xr <= xl || yo < yu)System.out.println("Error - X or Y coordinates wong order?");
			
			//width and hight in sreen coordinate
			int  width = screen_width-offset-offset;
			int height = screen_height-offset-controlheight;
			
			// Example: 800/4.2 ≈ 190.48, so with xl = −1 the y axis lies at 190.48 + 10 ≈ 200.5.
			scalex = width/(xr-xl);
			float  zeroXs = offset;
			
			if(xl < 0){
				zeroXs = scalex*(0 -xl)+offset;
			}
			
			scaley = height/(yo-yu);
			
			// With yu = −1 and scale 600/3 = 200 this becomes 600 − 200 + 10 = 410; when yu ≥ 0
			// the x axis stays at 600.
			float zeroYs =  height; 
			
			if(yu < 0){
				zeroYs = zeroYs-(scaley * (0- yu))+offset;
				
			}
			
			//plot the zeropoint
			ellipse(zeroXs,zeroYs,5,5);
			
			
			
			//rgb ( not really neccessary)
			stroke(200,0,100);
			
			//--Line: X 
			float  lstart = offset; 
			float  lend= screen_width-offset;
			
			// Runs from margin to margin (10 to 810); the xl label is skipped when xl is 0 because
			// the origin sits there.
			line(lstart,zeroYs,lend,zeroYs);
			if(xl !=0) drawText(lstart,zeroYs+10,""+xl);
			drawText(lend-10,zeroYs-4,""+xr);
			
			
			//--Line: Y axis
			lstart = offset;
			lend= screen_height-controlheight-offset;  
			
			
			line(zeroXs,lstart,zeroXs,lend);
						
			
			drawText(zeroXs+5,lstart,""+yo);
			if(yu!=0) drawText(zeroXs+5,lend-4,""+yu);
			
			
			
		}
	
		
		public void setOffset(int of){
			this.offset = of;
		}
	
		
		public void setControlHeight(int controlheight){
			this.controlheight = controlheight; 
		}
		
		public int getControlHeight(){
			return this.controlheight; 
		}
		
		/**
		 * Truncates to three decimals, the same way as round3.
		 */
		public float round(float x){
			x =  (int)(x*1000);
			return x/1000;
		}
	
	}
	
	
	
	/**
	 * Holds the world rectangle, the screen rectangle and scales derived from it, the iteration
	 * settings, and a history of rectangles; the scales are valid only after init().
	 */
	public class GFracParameter{
		
			
		float kFactor = 1.0f;
		
		
		//coordinate system to work
		private float xr = -1.0f;
		private float xl = 1.0f;
		private float yu = -1.0f;
		private float yo = 1.0f;
		
		/**
		 * Index of the latest saved rectangle; the constructor fills slot 0, and each init()
		 * advances the index and saves there.
		 */
		private int orig_counter=0;
		private float[] orig_xr = new float[100];
		private float[] orig_xl = new float[100];
		private float[] orig_yu = new float[100];
		private float[] orig_yo = new float[100];
		
		//screen coordinate system..
		private float xsr = 1.0f;
		private float xsl = -1.0f;
		private float ysu = -1.0f;
		private float yso = 1.0f;
		
		
		// screen informaiton in native prozessing pixel
		int screen_width=0;
		int screen_height=0;
		
		//internal sreen widht and height
		int view_width=0;
		int view_height=0;
		
		//for calculation with fuctions stuff
		float xsScale=0;
		float ysScale=0;
	
		//values per pixel
		float valuesPerPixel=0;
		
		//sicreen :::
		private int offset = 10;
		private int controlheight = 60;
		
		
		//funktion stuff
		private int iterationszahl = 200;
		private float startPopulation = 0.1f;
		private float incrementPopulation = 0.1f;
		private int invisible_iterations = 10;
		
		
		GFracParameter(){
			
			this.screen_width = width;
			this.screen_height = height;
			
	
		}
		
		
		/**
		 * Stores the starting rectangle in history slot 0, the slot setToOrig falls back to.
		 */
		GFracParameter(float xl, float xr, float yu,  float yo){
			
			  
			this.xr = xr;
			this.xl = xl;
			this.yu = yu;
			this.yo = yo;
			
			this.screen_width = width;
			this.screen_height = height;
			
			//only for orig... first recource place!
			orig_counter=0;
			orig_xr[orig_counter] = this.xr;
			orig_xl[orig_counter] = this.xl;
			orig_yu[orig_counter] = this.yu;
			orig_yo[orig_counter] = this.yo;
			
		}
		
		/**
		 * Two decrements because reinit() calls init(), which increments again. Trace: after one
		 * zoom the counter is 2; this restores slot 1 and leaves 0, and init() then saves slot 1
		 * again with the counter at 1.
		 */
		public synchronized void setToOrig(){
			
			orig_counter--;
			
			if(orig_counter< 0)orig_counter = 0;
			xr = orig_xr[orig_counter];
			xl = orig_xl[orig_counter];
			yu = orig_yu[orig_counter];
			yo = orig_yo[orig_counter];
			
			
			orig_counter--;
			
		}
		
		/**
		 * Example for 820×670 with offset 10 and panel 60: view 800×600, xsScale ≈ 190.48, ysScale
		 * 200 and valuesPerPixel 0.00525 for x from −1 to 3.2 and y from −1 to 2.
		 */
		public synchronized void init(){
		
			//Screen
			this.xsr = this.screen_width-2*offset;
			this.xsl = offset;
			this.ysu = screen_height-offset-controlheight;
			this.yso = offset;
			
			//double width and  height ... include offset
			this.view_width =  this.screen_width-offset-offset;
			this.view_height = screen_height-offset-controlheight;
			
			//scaling factor to reach the correct resolution
			this.xsScale = view_width/(xr-xl);
			this.ysScale = view_height/(yo-yu);
			
			valuesPerPixel = (xr-xl)/view_width;
			
			//Store last values
			orig_counter++;
			// At the cap, slot 99 is overwritten on each further call.
			if(orig_counter >= orig_xr.length)orig_counter = orig_xr.length-1;
			orig_xr[orig_counter] = xr;
			orig_xl[orig_counter] = xl;
			orig_yu[orig_counter] = yu;
			orig_yo[orig_counter] = yo;
			
		}
		
		public synchronized void debugOutput(){
			
			System.out.println("-------World------");
			System.out.println("xl             ::"+this.getXl());
			System.out.println("xr             ::"+this.getXr());
			System.out.println("yu             ::"+this.getYu());
			System.out.println("yo             ::"+this.getYo());
			System.out.println("Version        ::"+this.orig_counter);
			
			System.out.println("-------Screen------");
			System.out.println("xsl            :: "+xsl);
			System.out.println("xsr            ::"+this.getXsr());
			System.out.println("ysu            ::"+ysu);
			System.out.println("yso            :: "+yso);
			
			System.out.println("---Scale Factor----");
			System.out.println("xsScale        ::"+this.getXsScale());
			System.out.println("ysScale        ::"+this.getYsScale());
			System.out.println("ValuesPerPixel ::"+this.getValuesPerPixel());
			System.out.println("View_height    ::"+this.getViewHeight());
			System.out.println("View_width     ::"+this.getViewWidth());			
			
		}
		
		public synchronized float getXr() {
			return xr;
		}
		
		public synchronized float getYu() {
			return yu;
		}

		public synchronized float getXl() {
			return xl;
		}
		
		
		public synchronized float getYo() {
			return yo;
		}
		
		public synchronized void setXr(float xn ) {
			this.xr = xn;
			
		}
		
		public synchronized void setYu(float yun) {
			this.yu = yun;
		}
		
		public synchronized void setXl(float xln) {
			this.xl = xln;
		}	
		
		
		public synchronized void setYo(float yon) {
			this.yo = yon;
		}
		
		
		public synchronized int getOffset(){
			return offset;
		}
		
		
		public synchronized void setControlHeight(int controlheight){
			this.controlheight = controlheight; 
		}
		
		public synchronized int getControlHeight(){
			return this.controlheight; 
		}
		
		
		//getScaleFactor by Screen...
		public synchronized float getXsScale(){
			return xsScale;
		}
		
		public synchronized float getYsScale(){
			return ysScale;
		}
		
		
		public synchronized float getValuesPerPixel(){
			return valuesPerPixel;
		}
		
		public synchronized float getKFactor(){
			return kFactor;
		}
		
		public synchronized void setKFactor(float kF){
			this.kFactor = kF;
		}
		
		public synchronized int getViewWidth(){
			return this.view_width;
		}
		
		public synchronized int getViewHeight(){
			return this.view_height;
		}
		
		public synchronized float getXsr(){
			return xsr;
		}
		
		public synchronized float getYsu(){
			return ysu;
		}
		
		public synchronized float getXsl(){
			return xsl;
		}
		
		public synchronized float getYso(){
			return yso;
		}
		
		
		
		public synchronized int getIterationszahl(){
			return this.iterationszahl;
		}
		
		/**
		 * The hidden count is compared with the requested value before the cap; if it is not
		 * smaller, it is reset to 0.
		 */
		public synchronized void setIterationszahl(int isz){
			//check
			if(this.invisible_iterations>= isz)this.invisible_iterations = 0;
			// The cap matches the 1000-element arrays that the drawing loops index by iteration
			// number.
			if(isz > 1000){
					System.out.println("Iteration Value can only 1000!");
					isz = 1000;
			}
			//set
			this.iterationszahl = isz;
		}
		
		public synchronized  int getInvisibleIterationszahl(){
			return this.invisible_iterations;
		}
		
		public synchronized  void setInvisibleIterationszahl(int invisisz){
			this.invisible_iterations = invisisz;
		}
		
		public synchronized  void setStartPopulation(float stpop){
			this.startPopulation= stpop;
		}
		
		public synchronized  void setIncrementPopulation(float incpop){
			this.incrementPopulation= incpop;
		}
		
		public synchronized  float getStartPopulation(){
			return  this.startPopulation;
		}
		
		public synchronized  float getIncrementPopulation(){
			return  this.incrementPopulation;
		}
		
		
		
		
	}//end class GFracParameter
	
	
	
	
	
	
	
	/**
	 * Prepends the sketch class name so PApplet.main can start this sketch and hand it the
	 * remaining arguments.
	 */
	static public void main(String args[]) {
	  String[] a = {"Feigenbaum02" };
	    if (args  != null) {
	      PApplet.main(concat(a, args));
	    } else {
	      PApplet.main(a);
	    } 
	  }//main
	



}
