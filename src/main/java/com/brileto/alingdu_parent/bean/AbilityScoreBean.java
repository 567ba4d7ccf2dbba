/*
 * Models a response whose data holds three ability scores, each made of a label and a class grade
 * such as C, as the sample shows. code and msg arrive as strings. Both classes implement
 * Serializable, so the object can travel in an Intent or Bundle.
 */
package com.brileto.alingdu_parent.bean;

import java.io.Serializable;

public class AbilityScoreBean implements Serializable{

    /**
     * code : 1
     * msg : null
     * data : {"analysisScore":"分析力","analysisScoreClass":"C","applicationScore":"应用力","applicationScoreClass":"C","cognitiveScore":"认知力","cognitiveScoreClass":"C"}
     */

    public String code;
    public String msg;
    public AbilityScore data;

    /**
     * Builds a debug string that nests data's own toString; a null data prints as "null".
     */
    @Override
    public String toString() {
        return "AbilityScoreBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * AbilityScore is an inner class, so serializing it also writes its enclosing
     * AbilityScoreBean. That only works because the outer class is Serializable too.
     */
    public class AbilityScore implements Serializable{
        /**
         * analysisScore : 分析力
         * analysisScoreClass : C
         * applicationScore : 应用力
         * applicationScoreClass : C
         * cognitiveScore : 认知力
         * cognitiveScoreClass : C
         */

        public String analysisScore;
        public String analysisScoreClass;
        public String applicationScore;
        public String applicationScoreClass;
        public String cognitiveScore;
        public String cognitiveScoreClass;

        @Override
        public String toString() {
            return "AbilityScore{" +
                    "analysisScore='" + analysisScore + '\'' +
                    ", analysisScoreClass='" + analysisScoreClass + '\'' +
                    ", applicationScore='" + applicationScore + '\'' +
                    ", applicationScoreClass='" + applicationScoreClass + '\'' +
                    ", cognitiveScore='" + cognitiveScore + '\'' +
                    ", cognitiveScoreClass='" + cognitiveScoreClass + '\'' +
                    '}';
        }
    }
}
