/*
 * Checks the whole lemmatiser, then the suffix rules and the lexicon on their own. Each test calls
 * one of the three static instances built once when the class loads.
 */
package ralrizo.lemmatiser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Runs the lemmatiser and its two parts on the shipped word list, rules and letter map.
 */
public class LemmatiserTest{

  @Test
  public void lemmatiseWritesOneLinePerToken(){
    // A token with no underscore gets NULL for both tag and lemma, and a line break separates
    // tokens just as a space does.
    assertEquals("<text>\n"
        + "<w pos=\"AT\" lemma=\"the\">The</w>\n"
        + "<w pos=\"NN2\" lemma=\"man\">men</w>\n"
        + "<w pos=\"VVD\" lemma=\"stop\">stopped</w>\n"
        + "<w pos=\"NULL\" lemma=\"NULL\">hello</w>\n"
        + "<w pos=\"YCOM\" lemma=\"PUNC\">,</w>\n"
        + "</text>\n",
        lemmatiser.lemmatise("The_AT men_NN2 stopped_VVD\nhello ,_YCOM"));
  }

  @Test
  public void getLemmaOfTakesItsBranchesInOrder(){
    // Each assertion reaches a different branch: the form kept as is, PUNC, XMLCODE, lower case,
    // the lexicon before the rules, and finally the form itself.
    assertEquals("R&D", lemmatiser.getLemmaOf("R&D", "NN1"));
    assertEquals("PUNC", lemmatiser.getLemmaOf(";", "YSCOL"));
    assertEquals("XMLCODE", lemmatiser.getLemmaOf("<p>", "NN1"));
    assertEquals("london", lemmatiser.getLemmaOf("London", "NP1"));
    assertEquals("go", lemmatiser.getLemmaOf("goes", "VVZ"));   // the rules would give "goe"
    // The rules alone give null for this pair, so the lemmatiser falls back to the form.
    assertEquals("cats", lemmatiser.getLemmaOf("cats", "XX9"));
  }

  @Test
  public void suffixRulesOfEachKind(){
    assertEquals("cat", rules.getLemmaOf("cats", "NN2"));
    assertEquals("city", rules.getLemmaOf("cities", "NN2"));
    assertEquals("tie", rules.getLemmaOf("ties", "NN2"));
    assertEquals("carry", rules.getLemmaOf("carried", "VVD"));
    assertEquals("stop", rules.getLemmaOf("stopped", "VVD"));
    assertEquals("happy", rules.getLemmaOf("happier", "JJR"));
  }

  @Test
  public void suffixRulesThatDoNotFitFallThrough(){
    assertEquals("tie", rules.getLemmaOf("tied", "VVD"));     // stem too short for ">1 ied y"
    assertEquals("walk", rules.getLemmaOf("walked", "VVD"));  // "lk" is not a doubled consonant
    // The rules give null, not the form, when no rule fits.
    assertNull(rules.getLemmaOf("sheep", "NN2"));
    assertNull(rules.getLemmaOf("cats", "XX9"));
  }

  @Test
  public void lexiconLooksUpFormAndTag(){
    assertEquals("go", lexicon.getLemmaOf("went", "VVD"));
    assertEquals("sheep", lexicon.getLemmaOf("sheep", "NN2"));
    // Lookup needs both form and tag to match.
    assertNull(lexicon.getLemmaOf("went", "VVN"));
  }

  private static Lemmatiser lemmatiser = new Lemmatiser();
  private static LemSuffixRule rules = new LemSuffixRule();
  private static LemLexicon lexicon = new LemLexicon();
}
