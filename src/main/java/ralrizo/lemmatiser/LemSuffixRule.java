package ralrizo.lemmatiser;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import ralrizo.utility.OpenSaveFile;

public class LemSuffixRule implements Serializable{

  /**
   * Rules must load before the letter map; both come from files read once at construction.
   */
  public LemSuffixRule(){
    uploadSuffixRules("/ralrizo/lemmatiser/lemsuffixrules.usas");
    uploadEngLetterCvMap("/ralrizo/lemmatiser/eng_alphabet_cv_map.usas");
  }
/**
*  getLemmaOf()
*  return the input token unchanged
*
*  @param   in_tok  word token
*  @return  the input token
*/

  public String getLemmaOf(String in_tok){
    return in_tok;
  }

/**
*  getLemmaOf()
*  return the lemma that corrosponds to the input token and pos
*
*  @param  in_tok   word token
*  @param  in_pos   part of speech tag
*  @return a String object containing lemma of the input
*/

  public String getLemmaOf(String in_tok, String in_pos){
    return stripSuffix(in_tok,in_pos);
  }


//- - - - - - - - - - - - - private methods
/**
* Strip suffix off from a word token
*
*  @param token  word token
*  @param pos    part of speech tag
*  @return the stripped form, or null if no rule applies
*/
  private String stripSuffix(String token, String pos){
    // The rules for a tag are tried in file order, and the first one that matches wins, so earlier
    // rules take priority.
    Vector suf_rules = (Vector)pos_rule_map.get(pos);
    if(suf_rules == null) return null;
    int rule_size = suf_rules.size();
    for(int i=0;i<rule_size;i++){
      String[] rule_entry = (String[])suf_rules.get(i);
      // A rule only applies when the token is strictly longer than its suffix pattern, so the stem
      // is never empty.
      if(token.length() > rule_entry[1].length()){
	    if(rule_entry[0].equals("A")){  // match the whole suffix
          // This loop returns or repeats the same test; the result does not depend on j.
          for(int j=0;j<rule_entry.length;j++){
	        if(token.endsWith(rule_entry[1])){
			  // Replaces the last occurrence of the suffix, e.g. "boxes" with "es"->"" gives
			  // "box".
			  return  token.substring(0, token.lastIndexOf(rule_entry[1]))
				      +rule_entry[2];
			}
		  }
	
	    }else if(rule_entry[0].equals("B")){	// match a CV pattern
		  // A CV rule is screened first by the last two pattern characters, so those two must be
		  // literal letters for the rule to ever fire.
		  if(token.endsWith(rule_entry[1].substring(rule_entry[1].length()-2))){
			String lem = matchCVRules(token, rule_entry[1], rule_entry[2]);
		    if(lem != null) return lem;
		  }		
	
	    }else{
          for(int j=0;j<rule_entry.length;j++){
	        if(token.endsWith(rule_entry[1])){
	          // The rule type is ">n" or "<n": the stem left after the suffix must be longer or
	          // shorter than n letters.
	          char greatless = rule_entry[0].charAt(0);
		      int len = Integer.parseInt(rule_entry[0].substring(1));
		      String remain = token.substring(0, token.lastIndexOf(rule_entry[1]));
		      if(greatless == '>'){
		        if(remain.length() > len){
		          return token.substring(0, token.lastIndexOf(rule_entry[1]))
				                        +rule_entry[2];
			    }
			  }else if(greatless == '<'){
			    if(remain.length() < len){
		          return token.substring(0, token.lastIndexOf(rule_entry[1]))
				                        +rule_entry[2];
			    }
			  }
			}
	      }
	    }
	  }
    }
    return null;
  }
/**
 * Match CV patterns, find the correspondent basic suffix form
 * 
 * @param in_tok       word token
 * @param inf_sufix    inflected suffix pattern
 * @param basic_sufix  basic suffix pattern
 * @return the lemma, or null if the pattern does not match
 */
  private String matchCVRules(String in_tok, String inf_sufix, String basic_sufix){
    int suf_len = inf_sufix.length();
    // The token is at least one letter longer than the pattern, checked by the caller, so this
    // split is in range.
    String tok_sufix = in_tok.substring(in_tok.length()-suf_len);
    String tok_head = in_tok.substring(0, in_tok.length()-suf_len);
    // There are at most three C or V slots per pattern; a fourth would overflow these arrays.
    String[] passC = new String[3];
    String[] passV = new String[3];
    int c_count=0,v_count=0;
    // The suffix is scanned from right to left, so passC[0] and passV[0] hold the rightmost
    // consonant and vowel.
    for(int i=suf_len-1;i>=0;i--){
      String letter = tok_sufix.substring(i, i+1); 
      if(inf_sufix.charAt(i) == 'C'){
   	    // A letter missing from the letter map gives null here and throws, so the map must cover
   	    // every letter that can reach a C or V slot.
   	    if(((String)eng_letter_cv_map.get(letter)).equals("V")) return null;
   	    passC[c_count] = letter;
   	    c_count++;   	
	  }else if(inf_sufix.charAt(i) == 'V'){
	    if(((String)eng_letter_cv_map.get(letter)).equals("C")) return null;
	    passV[v_count] = letter;
		v_count++;
	  }else{		// check if normal letter matches the pattern
	    if(tok_sufix.charAt(i) != inf_sufix.charAt(i))	return null;
	  }
	}
	int flag=0;	// 0-default; 1-contains CC; 2-contains VV
	if(inf_sufix.indexOf("CC") >= 0) flag = 1;
	else if(inf_sufix.indexOf("VV") >= 0) flag =2;
	
	// A "CC" pattern needs a doubled consonant, e.g. "stopped" against "CCed" passes only because
	// both slots are "p".
	if(flag == 1 && !passC[0].equals(passC[1])) return null;
    return tok_head+retrieveLetters(passC, passV, basic_sufix);
  }
  /**
   *  put back the letters to construct a valid tense form
   * 
   * @param Cs      consonants taken from the token
   * @param Vs      vowels taken from the token
   * @param suffix  suffix pattern
   * @return the suffix with the letters filled in
   */
  private String retrieveLetters(String[] Cs, String[] Vs, String suffix){
	char[] suf_array = suffix.toCharArray();
    int loop = suffix.length()-1;
    int cc=0,vc=0;		// counter
	// Slots are filled right to left in the same order they were collected, so the basic pattern
	// reuses the rightmost letters first.
	for(int i=loop;i>=0;i--){
	  if(suf_array[i] == 'C'){
		suf_array[i] = Cs[cc].charAt(0);
		cc++;
	  }else if(suf_array[i] == 'V'){
		suf_array[i] = Vs[vc].charAt(0);
		vc++;
	  }
	}
	return new String(suf_array);
  }
    
/**
* Upload rules of suffix of the lemmatiser file
*
*  @param  fpath  the path of the rule file to be uploaded
*/

  private void uploadSuffixRules(String fpath){
    // Rule lines have the form "tag" headers followed by indented rules; reading stops at the
    // first "END" line, which also stores the last group.
    StringTokenizer st = new StringTokenizer(getLexicon(fpath), "\r\n");
    String nextline;
    int flag = 0;
    Vector vct = new Vector();
    String key = "";
    while (st.hasMoreTokens()){
      nextline = st.nextToken();
      if(nextline.startsWith("/*") || nextline.trim().equals("")){}
      else{ 
        StringTokenizer stk ;
        if(nextline.startsWith("END")){
          pos_rule_map.put(key, vct);
 	      break;
	    }else if(nextline.startsWith(" ")){
          String[] map = new String[3];
	  	  // Any "<" or ">" makes the line a length-conditioned rule of three fields: condition,
	  	  // suffix and replacement.
	  	  if(nextline.indexOf(">") >= 0 || nextline.indexOf("<") >= 0){
            stk = new StringTokenizer(nextline.trim()," ");
            map[0] = stk.nextToken();
    	    map[1] = stk.nextToken();
	        map[2] = stk.nextToken();
		  }else{
		    // Any uppercase C or V anywhere on the line makes it a CV rule.
		    if(nextline.indexOf("C") >=0 || nextline.indexOf("V") >=0){
		      stk = new StringTokenizer(nextline.trim()," ");
		      map[0] = "B";
		      map[1] = stk.nextToken();
			  map[2] = stk.nextToken();
		    }else{
		      // A one-field plain rule removes the suffix and adds nothing.
		      map[0] = "A";
		      stk = new StringTokenizer(nextline.trim()," ");
		      if(stk.countTokens() == 2){
                map[1] = stk.nextToken();
    	        map[2] = stk.nextToken();
			  }else{
			    map[1] = stk.nextToken();
    	        map[2] = "";
			  }
		    }
		  }
          vct.addElement(map);
        }else{
          // A new header stores the previous group, but only after the first line has been seen.
          if(flag > 0){
            pos_rule_map.put(key, vct);
            vct = new Vector();
	      }
    	  stk = new StringTokenizer(nextline.trim()," ");
          key = stk.nextToken();
        }
        flag++;
      }
    }
  }

   
  /**
   * upload the map between the English Alphabets and the look-ups C and V
   * @param fpath  the path of the Map file to be uploaded
   */
  //- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
  private void uploadEngLetterCvMap(String fpath){
    StringTokenizer st = new StringTokenizer(getLexicon(fpath), "\t\r\n ");
    String key;
    String value;
    while (st.hasMoreTokens()){    
        key = st.nextToken();
	       // The letter map file must hold an even number of fields, or this nextToken throws.
	       value = st.nextToken();  	          
      eng_letter_cv_map.put(key,value);
    }
  }


/**
*  getLexicon()
*  get all the words from the Lexicon file
*
*  @param  fpath  the path of the lexicon file to be uploaded
*  @return  A String object contains the words of the lexicon file
*/
   private String getLexicon(String fpath){
     OpenSaveFile osf = new OpenSaveFile();
     String lexicon = osf.getTextFromJar(fpath, "UTF8");
     if(lexicon == null || lexicon.trim().equals("")){
       System.err.println("Error: File \"" + fpath +" is empty!");
       return null;
     }else return lexicon;
   }


//- - - - - - - - - - - - - private variables
  private Hashtable pos_rule_map = new Hashtable(20);
  private Hashtable eng_letter_cv_map = new Hashtable(30);
}
