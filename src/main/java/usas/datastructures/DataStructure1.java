package usas.datastructures;

/**
 * One word of a tagged text: its token, lemma, part of speech tag and semantic tag.
 */
public class DataStructure1{
  /**
   * Stores the four strings as given; none is checked for null.
   */
  public DataStructure1(String token, String lemma, String pos, String semtag){
    TOKEN = token;
    LEMMA = lemma;
    POS = pos;
    SEMTAG = semtag;
  }

//- - - - - - - - - - - - - public variables
  public String TOKEN;
  public String LEMMA;
  public String POS;
  public String SEMTAG;
}
