/*
 * Holds the filters for a book list: paging strings, bookTypeId, gradeLevel, bookName and two
 * boolean flags, onlyAbilityBook and hasVedio.
 */
package com.brileto.alingdu_parent.bean;

public class GetBookListBean {
    public String token; 
    public String currentPage; 
    public String pageSize; 
    public String bookTypeId; 
    public String gradeLevel; 
    public boolean onlyAbilityBook; 
    public String bookName; 
    public boolean hasVedio; 

    /**
     * All eight arguments are required and there is no shorter constructor, so callers pass a
     * value such as null or false for filters they do not use.
     */
    public GetBookListBean(String token, String currentPage, String pageSize, String bookTypeId, String gradeLevel, boolean onlyAbilityBook, String bookName, boolean hasVedio) {
        this.token = token; 
        this.currentPage = currentPage; 
        this.pageSize = pageSize; 
        this.bookTypeId = bookTypeId; 
        this.gradeLevel = gradeLevel; 
        this.onlyAbilityBook = onlyAbilityBook; 
        this.bookName = bookName; 
        this.hasVedio = hasVedio; 
    }
}
